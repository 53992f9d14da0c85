/*
 * Runs the login screen. On creation it empties the basket and blanks the stored PIN, tokens and
 * region. It then builds the view model from the user repository and preference stores and binds
 * it to the layout. The view model's region list either fills a spinner (several regions) or is
 * applied directly (one region); each choice saves the base URL and region id, repoints the API
 * client and refreshes the view model's API. Login results are observed in a chain: tokens are
 * stored, a successful login fetches categories, and a true home signal hands control to the
 * navigator, which the host must assign first.
 */
package com.calletia.app.android.presentation.login

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.local.pref.RegionsPreference
import com.calletia.app.android.data.remote.ServiceGenerator
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentLoginBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.login.signup.SignUpDialog
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.LoginViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    override var CLASS_NAME: String = LoginFragment::class.java.simpleName
    override var title = ""
    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress)


    override val layoutId: Int
        get() = R.layout.fragment_login

    override val toolbar: Toolbar?
        get() = null

    /**
     * Built on first access, so the fragment must be attached by then; without a context the
     * repository receives a null user preference.
     */
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }

    var pinCodeMode = false
    /**
     * Assigned from outside; while it is null, the home signal does not navigate and the email
     * dialog gets no navigator.
     */
    var navigator: NavigatorController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so reopening login drops the basket and the previous session's
        // credentials before a new attempt.
        BasketObject.clearBasket()
        clearSavedData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before viewModel is first read below, so the view model is built with these
        // repositories and preferences.
        viewModelFactory =
            LoginViewModelFactory(
                repository,
                activity?.appPref()?.eventPreference,
                activity?.appPref()?.regionsPreference,
                activity?.appPref()?.userPreference
            )

        binding.viewModel = viewModel

        binding.versionTextView.text = getString(
            R.string.text_application_version,
            "1.8.51-mobile",
            ""
        )

        binding.signTextView.setOnClickListener {
            val dialog = SignUpDialog::class.java.newInstance()
            dialog.url = "https://panel.example/signup"
            dialog.show(childFragmentManager, SignUpDialog::class.java.simpleName)
        }

        binding.forgetEmailTextView.setOnClickListener {
            showRetrieveEmailDialog()
        }

        binding.regionsSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.d(TAG, "onNothingSelected: ")
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Android also calls this for the spinner's initial selection, so filling the
                // spinner applies a region without any user tap.
                setRegion(position)
            }

        }

    }

    /**
     * Only user preferences are reset; BASE_URL and REGION_ID in the regions preference survive,
     * which lets selectDefaultRegionSpinnerItem restore the last region.
     */
    private fun clearSavedData() {
        context?.appPref()?.userPreference?.putValue("pin_code", "")
        context?.appPref()?.userPreference?.putValue("TKN", "")
        context?.appPref()?.userPreference?.putValue("RFS_TKN", "")
        context?.appPref()?.userPreference?.putValue("region_id", -1)
        context?.appPref()?.userPreference?.putValue("region_logo", "")
    }

    private fun setRegion(itemPosition: Int) {
        // The index comes from the spinner or is 0, and the spinner adapter is built from this
        // same list, so position and region line up.
        val region = viewModel.regions.value?.get(itemPosition)

        Log.d(TAG, "setBaseUrl $region $itemPosition")
        // The region is saved before the base URL is pushed to AppConstant and ServiceGenerator,
        // and updateApi runs last so the view model works against the new host.
        context?.appPref()?.regionsPreference?.putValue("BASE_URL", region?.base_url as String)
        context?.appPref()?.regionsPreference?.putValue("REGION_ID", region?.id as Int)
        AppConstant.API_BASE_URL = region?.base_url as String
        ServiceGenerator.changeApiBaseUrl(region?.base_url as String)
        viewModel.updateApi()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For an empty list neither branch runs, so the previously set base URL stays in effect.
        viewModel.regions.observe(viewLifecycleOwner, { regions ->
            when {
                regions.size > 1 -> {
                    context?.let {
                        binding.regionsSpinner.adapter = SpinnerAdapter(it, regions)
                        selectDefaultRegionSpinnerItem()
                    }
                }
                regions.size == 1 -> {
                    setRegion(0)
                }
            }
        })
        // A token is written only when it is non-null, so a response without a refresh token
        // leaves RFS_TKN blank from clearSavedData.
        viewModel.loginResponse.observe(viewLifecycleOwner, { loginResponse ->
            loginResponse?.accessToken?.let {
                context?.appPref()?.userPreference?.putValue("TKN", it)
            }
            loginResponse?.refreshToken?.let {
                context?.appPref()?.userPreference?.putValue("RFS_TKN", it)
            }
        })


        // Any emitted value triggers the fetch; the value itself is not checked.
        viewModel.isLoginSuccessful.observe(viewLifecycleOwner, {
            viewModel.fetchCategory()
        })

        // Only true navigates, and login is removed before going home.
        viewModel.goHOme.observe(viewLifecycleOwner, {
            if (it) {
                navigator?.apply {
                    removeLogin()
                    gotoHome()
                }
            }
        })


    }


    /**
     * Scans linearly for the saved id. With region ids [3, 7] and a saved id of 7, the spinner
     * selects index 1. If nothing matches, for example the default id is not in the list, the
     * spinner keeps its current item.
     */
    private fun selectDefaultRegionSpinnerItem() {
        val preference = context?.appPref()?.regionsPreference

        val regionId = preference?.getValue(
            "REGION_ID",
            RegionsPreference.DEFAULT_REGION_ID
        ) as Int


        for (index in 0 until (viewModel.regions.value?.size ?: 0)) {
            val region = viewModel.regions.value?.get(index)

            if (regionId == region?.id) {
                binding.regionsSpinner.setSelection(index)
                break
            }

        }
    }

    companion object {
        var TAG = LoginFragment::class.java.simpleName
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    private fun showRetrieveEmailDialog() {
        // Any PIN dialog already shown under this tag is removed in the same transaction, so only
        // one appears; the back stack entry lets Back pop it.
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val previousFragment =
            childFragmentManager.findFragmentByTag(PinCodeDialog.CLASS_NAME)
        if (previousFragment != null) {
            fragmentTransaction.remove(previousFragment)
        }
        fragmentTransaction.addToBackStack(null)
        val dialogFragment: PinCodeDialog = PinCodeDialog.newInstance(PinAction.EMAIL)
        // Passed so the dialog can navigate; it is null if the host has not set it yet.
        dialogFragment.navigatorController = navigator
        dialogFragment.show(fragmentTransaction, PinCodeDialog.CLASS_NAME)
    }


}
