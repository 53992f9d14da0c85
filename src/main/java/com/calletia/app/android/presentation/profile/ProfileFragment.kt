/*
 * Runs the profile screen: it binds the view model to the layout, starts its loading and opens a
 * PIN code dialog to set, modify or remove the PIN. The two repositories are built lazily from the
 * user preference found through the context, and onCreate hands them with that preference to a
 * ProfileViewModelFactory. Each dialog opened is passed the navigator and then registered with the
 * view model, so whatever the dialog emits makes the screen reread the stored PIN.
 */
package com.calletia.app.android.presentation.profile

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.ProfileRepositoryImpl
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.repository.ProfileRepository
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentProfileBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.ProfileViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding>() {

    override var CLASS_NAME: String = ProfileFragment::class.java.simpleName
    override val layoutId: Int = R.layout.fragment_profile
    override var title: String = "ProfileFragment"
    override val toolbar: Toolbar? = null
    /**
     * The view is looked up on each access, so progressBar is found once the view exists.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)

    /**
     * Built on first access; if the context is null at that moment, a null preference is passed to
     * the implementation.
     */
    private val profileRepository: ProfileRepository by lazy {
        val pref = context?.appPref()?.getUserPreference()
        ProfileRepositoryImpl(pref)
    }

    /**
     * Obtained through UserRepositoryImpl.getInstance instead of being constructed directly as
     * profileRepository is.
     */
    private val userRepository: UserRepository by lazy {
        val pref = context?.appPref()?.getUserPreference()
        UserRepositoryImpl.getInstance(pref)
    }

    /**
     * Handed to every PinCodeDialog that showPinDialog opens; nothing in this class assigns it, so
     * it stays null unless set from outside.
     */
    var navigator: NavigatorController? = null

    /**
     * Reading profileRepository and userRepository here forces their lazy creation, so both exist
     * once onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pref = context?.appPref()?.getUserPreference()
        viewModelFactory = ProfileViewModelFactory(profileRepository, userRepository, pref)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets the binding observe the view model's LiveData and
        // refresh the layout when values change.
        binding.apply {
            lifecycleOwner = this@ProfileFragment
            viewmodel = viewModel
        }

        // Loads the stored PIN and UPC print flag and requests the profile; the null input is only
        // passed on to the base start.
        viewModel.start(null)

        viewModel.pinCode.observe(viewLifecycleOwner) {}

        // All three buttons open the same dialog and differ only in the PinAction they pass.
        binding.btPinCodeSet.setOnClickListener { showPinDialog(PinAction.SET) }
        binding.btPinCodeModify.setOnClickListener { showPinDialog(PinAction.MODIFY) }
        binding.btPinCodeRemove.setOnClickListener { showPinDialog(PinAction.REMOVE) }

        binding.profileToolbarLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Returns without showing anything when there is no fragment manager. The transaction is added
     * to the back stack, and the dialog is registered with the view model so that its emissions
     * update the displayed PIN.
     */
    private fun showPinDialog(action: PinAction) {
        val fm = fragmentManager ?: return
        val ft = fm.beginTransaction() ?: return
        // Any dialog still attached under the same tag is removed in the same transaction, so only
        // one PIN dialog is shown at a time.
        val oldFragment = fm.findFragmentByTag(PinCodeDialog.CLASS_NAME)
        if (oldFragment != null) ft.remove(oldFragment)
        ft.addToBackStack(null)
        val dialogFragment = PinCodeDialog.newInstance(action)
        dialogFragment.navigatorController = navigator
        dialogFragment.show(ft, PinCodeDialog.CLASS_NAME)
        viewModel.subscribePinCodeDialog(dialogFragment)
    }
}
