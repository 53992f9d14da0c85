/*
 * Lets the user scan a single barcode or a from-to range, and shows the dialogs that
 * StoreViewModel produces from those scans. Tapping the icon or the row of either mode starts
 * BarcodeScannerLandscape with that mode's request code. onActivityResult passes the scanned
 * "text" extra to setUPC or setFromToBarcode, depending on the code. UPCInfo and cardBundle
 * updates each open their own dialog, and each new dialog is handed to the view model so it can
 * subscribe to it. The view model factory is built in onCreate from the same user preference that
 * the repository gets.
 */
package com.calletia.app.android.presentation.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.CardBundle
import com.calletia.app.android.data.model.UPC
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentStoreBinding
import com.calletia.app.android.presentation.barcode.BarcodeScannerLandscape
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.util.WareHouseViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import java.lang.ref.WeakReference

class StoreFragment : BaseFragment<StoreViewModel, FragmentStoreBinding>() {

    /**
     * This is evaluated at construction, before the fragment is attached, so context is null and
     * the title starts empty.
     */
    override var title: String = context?.getString(R.string.store) ?: ""

    /**
     * Lazy, so context is read on first use in onCreate, after attachment.
     */
    private val repository: UserRepository by lazy { UserRepositoryImpl
            .getInstance(context?.appPref()?.userPreference) }

    override val toolbar: Toolbar? = null

    override val layoutId: Int = R.layout.fragment_store

    /**
     * view is looked up on each access, so progressBar is found once the view exists.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)

    override var CLASS_NAME: String = StoreFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelFactory = WareHouseViewModelFactory(repository, context?.appPref()?.userPreference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // Without a context no scan listeners are wired. Each listener holds only a WeakReference
        // to the context.
        context?.let {
            binding.imBarcode.setOnClickListener(BarcodeReaderListener(WeakReference(it)))
            binding.rootBarcode.setOnClickListener(BarcodeReaderListener(WeakReference(it)))

            binding.imBarcodeRange.setOnClickListener(BarcodeReaderFromToListener(WeakReference(it)))
            binding.rootBarcodeRange.setOnClickListener(BarcodeReaderFromToListener(WeakReference(it)))
        }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.UPCInfo.observe(viewLifecycleOwner, Observer { showUPCDialog(it) })
        viewModel.cardBundle.observe(viewLifecycleOwner, Observer { showCardBundleDialog(it) })
        viewModel.UPCAccepted.observe(viewLifecycleOwner, Observer { Log.d("TAGS", "STATUS [$it]") })
    }

    companion object {
        /**
         * The two codes let onActivityResult tell which scan mode produced the result.
         */
        private const val BARCODE_READER_ACTIVITY_REQUEST = 120
        private const val BARCODE_READER_FROM_TO_ACTIVITY_REQUEST = 121
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        println("onActivityResult called with requestCode:[$requestCode], resultCode:[$resultCode], data:[$data]")

        // Cancelled scans and results without data are ignored, and so are unknown request codes.
        // A missing "text" extra reaches the view model as null.
        if (resultCode == Activity.RESULT_OK && data != null) {

            when (requestCode) {
                BARCODE_READER_ACTIVITY_REQUEST -> viewModel.setUPC(data.extras?.getString("text"))
                BARCODE_READER_FROM_TO_ACTIVITY_REQUEST -> viewModel.setFromToBarcode(data.extras?.getString("text"))
            }
        }
    }

    /**
     * Any dialog already shown under the same tag is removed in the same transaction, so only one
     * is visible. addToBackStack lets Back pop it. If fragmentManager is null, nothing is shown,
     * yet the view model is still given the dialog.
     */
    private fun showUPCDialog(upcInfo: UPC) {

        val manager = fragmentManager

        val transaction = manager?.beginTransaction()

        manager?.let {
            it.findFragmentByTag(UPCDialogFragment.CLASS_NAME)?.let {
                fragment -> transaction?.remove(fragment)
            }
        }

        transaction?.addToBackStack(null)

        val dialogFragment = UPCDialogFragment.newInstance(upcInfo)

        dialogFragment.setTargetFragment(this@StoreFragment, 1120)

        transaction?.let {
            dialogFragment.show(it, UPCDialogFragment.CLASS_NAME)
        }

        // The view model subscribes to the new dialog right after show.
        viewModel.subscribeAcceptUPC(dialogFragment)
    }

    /**
     * Follows the same steps as showUPCDialog, using the card bundle dialog's tag and the request
     * code 1121.
     */
    private fun showCardBundleDialog(cardBundle: CardBundle) {

        val manager = fragmentManager

        val transaction = manager?.beginTransaction()

        manager?.let {
            it.findFragmentByTag(CardBundleDialogFragment.CLASS_NAME)?.let {
                fragment -> transaction?.remove(fragment)
            }
        }

        transaction?.addToBackStack(null)

        val dialogFragment = CardBundleDialogFragment.newInstance(cardBundle)

        dialogFragment.setTargetFragment(this@StoreFragment, 1121)

        transaction?.let {
            dialogFragment.show(it, CardBundleDialogFragment.CLASS_NAME)
        }

        // OK on the bundle starts the screen over for the next box.
        viewModel.subscribeCardBundle(dialogFragment)

    }

    /**
     * Both listeners start the same scanner activity and differ only in the request code. If the
     * context has been collected, a tap does nothing.
     */
    private inner class BarcodeReaderListener(private val context: WeakReference<Context>): View.OnClickListener {
        override fun onClick(v: View?) {

            context.get()?.let {
                val intent = Intent(it, BarcodeScannerLandscape::class.java)
                startActivityForResult(intent, BARCODE_READER_ACTIVITY_REQUEST)
            }


        }
    }

    private inner class BarcodeReaderFromToListener(private val context: WeakReference<Context>): View.OnClickListener {
        override fun onClick(v: View?) {

            context.get()?.let {
                val intent = Intent(it, BarcodeScannerLandscape::class.java)
                startActivityForResult(intent, BARCODE_READER_FROM_TO_ACTIVITY_REQUEST)
            }
        }
    }

}
