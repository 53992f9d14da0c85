/*
 * Runs the settings screen, with a printer choice spinner, a UPC print checkbox, PIN buttons and a
 * test print button, all backed by SettingViewModel. onCreate builds the view-model factory from
 * the shared user preference. onViewCreated then binds the view model, calls start to load stored
 * values, and wires the observers and click listeners. The printer choice flows both ways: the
 * view model's printerStatus sets the spinner position, and a user's selection goes back through
 * savePrinterStatus. PIN edits happen in PinCodeDialog, whose result stream the view model
 * subscribes to so that the stored PIN is reread.
 */
package com.calletia.app.android.presentation.setting

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.ProfileRepositoryImpl
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.repository.ProfileRepository
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentSettingBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.SettingViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class SettingFragment : BaseFragment<SettingViewModel, FragmentSettingBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_setting
    override var title: String = "SettingFragment"
    override val toolbar: Toolbar? = null
    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)
    override var CLASS_NAME: String = SettingFragment::class.java.simpleName

    /**
     * Handed to each PinCodeDialog opened here; it stays null unless something outside this class
     * sets it.
     */
    var navigator: NavigatorController? = null

    /**
     * Both repositories are built lazily on first access, which happens in onCreate, from the same
     * user preference the factory receives.
     */
    private val profileRepository: ProfileRepository by lazy { ProfileRepositoryImpl(context?.appPref()?.userPreference) }
    private val userRepository: UserRepository by lazy { UserRepositoryImpl.getInstance(context?.appPref()?.userPreference) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, before onViewCreated reads viewModel, so the view model is created
        // with these repositories and this preference.
        viewModelFactory = SettingViewModelFactory(profileRepository, userRepository, context?.appPref()?.userPreference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // With null input, start loads the stored PIN and UPC flag into the LiveData that the
        // layout is bound to.
        viewModel.start(null)

        viewModel.pinCode.observe(viewLifecycleOwner, Observer { setPin ->

        })
        // The enum's value is used directly as the spinner position, so the enum values must match
        // the order of entries built in setupPrinterStatusSpinner.
        viewModel.printerStatus.observe(viewLifecycleOwner, androidx.lifecycle.Observer { printerStatus ->
            binding.printerStatusSpinner.setSelection(printerStatus.value)
        })

        setupPrinterStatusSpinner()

        binding.btPinCodeSet.setOnClickListener { showPinDialog(PinAction.SET) }
        binding.btPinCodeModify.setOnClickListener { showPinDialog(PinAction.MODIFY) }
        binding.btPinCodeRemove.setOnClickListener { showPinDialog(PinAction.REMOVE) }

        // isChecked is read inside the click handler, after the box has toggled, so the saved flag
        // is the new state.
        binding.cvPrintUpc.setOnClickListener {
            viewModel.changeUpcPrintState(binding.cvPrintUpc.isChecked)
        }

        binding.profileToolbarLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Opens the print screen for the chosen printer in test mode; when the status is NONE, no
        // activity is started.
        binding.testPrinterButton.setOnClickListener {
            if (viewModel.printerStatus.value == AppConstant.PRINTER_STATUS.PRINTER_V)
                startActivity(PosVPrintActivity.newIntent(activity!!, null, isTest = true))
            else if (viewModel.printerStatus.value == AppConstant.PRINTER_STATUS.PRINTER_Q)
                startActivity(PosQPrintActivity.newIntent(activity!!, null, isTest = true))
        }

        binding.printerStatusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This is the inverse of the printerStatus observer: a position equal to NONE's
                // value gives NONE, a position equal to PRINTER_Q's value gives PRINTER_Q, and any
                // other position gives PRINTER_V.
                val selectedItemStatus =
                    if (position == AppConstant.PRINTER_STATUS.NONE.value) AppConstant.PRINTER_STATUS.NONE
                    else if (position == AppConstant.PRINTER_STATUS.PRINTER_Q.value) AppConstant.PRINTER_STATUS.PRINTER_Q
                    else AppConstant.PRINTER_STATUS.PRINTER_V
                // The choice is persisted at once, and the view model then publishes it to
                // printerStatus, which the observer above reads.
                viewModel.savePrinterStatus(selectedItemStatus)
            }
        }
    }
    private fun setupPrinterStatusSpinner() {
        // Entries are in position order: none, the Sunmi printer, then the Q printer. Without a
        // context the adapter is null and the spinner is left with no adapter.
        val adapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_text_item,
                arrayOf(getString(R.string.none), getString(R.string.printer_sunmi), getString(R.string.printer_q))
            )
        }

        binding.printerStatusSpinner.adapter = adapter
    }

    /**
     * Removes any PIN dialog already shown under the same tag, adds the transaction to the back
     * stack, shows a new dialog for the given action and registers it with the view model. If
     * there is no fragment manager, nothing happens.
     */
    private fun showPinDialog(action: PinAction) {
        val ft = fragmentManager?.beginTransaction()
        ft?.let {
            val prev = fragmentManager!!.findFragmentByTag(PinCodeDialog.CLASS_NAME)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)

            // Create and show the dialog.
            val dialogFragment = PinCodeDialog.newInstance(action)
            dialogFragment.navigatorController = navigator
            dialogFragment.show(ft, PinCodeDialog.CLASS_NAME)

            // Registered after show, so each emission from this dialog makes the view model reread
            // the PIN from preferences.
            viewModel.subscribePinCodeDialog(dialogFragment)
        }
    }

}
