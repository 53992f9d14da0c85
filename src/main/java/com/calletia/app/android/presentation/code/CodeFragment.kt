package com.calletia.app.android.presentation.code

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentCodeBinding
import com.calletia.app.android.presentation.barcode.BarcodeScannerPortrait
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.confirm.ConfirmFragment
import com.calletia.app.android.presentation.confirm.ResultListener
import com.calletia.app.android.util.CodeViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.hideKeyboard

/**
 * Entry of a physical card's serial number, or of a serial range, typed or scanned, for one action
 * (argument "position": 0 deactivate, 1 check, 2 activate; the activate tabs pass 2). The button
 * checks the card(s) with the server; the answer opens the confirm sheet for the action.
 */
class CodeFragment : BaseFragment<CodeViewModel, FragmentCodeBinding>() {

    override var CLASS_NAME: String = CodeFragment::class.java.simpleName
    override val layoutId: Int = R.layout.fragment_code
    override var title: String = ""
    override val toolbar: Toolbar? = null

    override val progressBar: ProgressBar?
        get() = view?.let { binding.progressBar }

    /**
     * Stays ACTIVATE when no position argument is given.
     */
    private var index = ACTIVATE

    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(requireContext().appPref()!!.userPreference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give ACTIVATE.
        index = arguments?.getInt(ARG_POSITION, ACTIVATE) ?: ACTIVATE
        viewModelFactory = CodeViewModelFactory(repository, requireContext().appPref()?.userPreference, index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codeViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Any checked button other than "multiple" means a single card.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.changeRadioGroup(checkedId != R.id.multiple)
        }

        // A scan button was pressed: open the camera scanner (after the camera permission).
        viewModel.onBarcodeClicked.observeNew { if (it != null) openScanner() }

        // The server knows the card(s): confirm the action in the sheet.
        viewModel.serverResponse.observeNew { response ->
            if (response != null) {
                binding.root.hideKeyboard()
                showConfirmSheet(response)
            }
        }
    }

    private fun showConfirmSheet(response: ServerResponse) {
        // Only one sheet at a time; a response arriving while one is shown is dropped.
        if (childFragmentManager.findFragmentByTag(CONFIRM_TAG) != null) return
        ConfirmFragment.newInstance(response, index, resultListener)
            .show(childFragmentManager, CONFIRM_TAG)
    }

    /**
     * The sheet finished (its result text is shown by the sheet itself): the fields are cleared for
     * the next card.
     */
    private val resultListener = object : ResultListener {
        override fun result(value: String) {
            // The sheet can answer after this page's view is gone; the binding is unreadable then.
            if (view == null) return
            // Passes the current single/multiple choice so the mode is kept while the fields
            // reset.
            viewModel.changeRadioGroup(!binding.multiple.isChecked)
        }
    }

    private fun openScanner() {
        val ctx = context ?: return
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanner()
        } else {
            // The answer arrives in onRequestPermissionsResult, which starts the scanner only on a
            // grant.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    private fun startScanner() {
        val intent = Intent(requireContext(), BarcodeScannerPortrait::class.java)
        // Asks the scanner for a non-QR scan, since serials are barcodes.
        intent.putExtra(BarcodeScannerPortrait.EXTRA_IS_QR, false)
        startActivityForResult(intent, REQUEST_SCAN)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result arrays are empty when the request was interrupted; a denial does nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startScanner()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            // A missing text extra reaches the view model as null.
            viewModel.onBarcodeDetected(data?.getStringExtra(BarcodeScannerPortrait.EXTRA_TEXT))
        }
    }

    /**
     * Observes values set from now on only: the value a LiveData already holds when the view is
     * (re)created is not acted on again, so a recreated page does not reopen the scanner or the
     * confirm sheet.
     */
    private fun <T> LiveData<T>.observeNew(onChanged: (T?) -> Unit) {
        // Only a stored non-null value is skipped; a stored null is delivered, so the handlers
        // check for null.
        var skipStored = value != null
        observe(viewLifecycleOwner) {
            if (skipStored) {
                skipStored = false
            } else {
                onChanged(it)
            }
        }
    }

    companion object {
        /** Argument: the action index (0 deactivate, 1 check, 2 activate). */
        const val ARG_POSITION = "position"
        private const val ACTIVATE = 2
        /**
         * The two request codes must differ so results and permission answers are told apart.
         */
        private const val REQUEST_SCAN = 130
        private const val REQUEST_CAMERA_PERMISSION = 131
        private const val CONFIRM_TAG = "ConfirmFragment"
    }
}
