/*
 * Runs a QR scan-to-basket flow. Once the camera permission is held, it launches
 * BarcodeScannerPortrait for a result and parses the returned text into a QRScanResponse stored on
 * ScanViewModel. It then asks the view model for catalog links. When a published link's name
 * equals the scan's slug, the scanned products are sent for suggestions. Each returned suggestion
 * is paired with its scanned count and the scan's address as a row of a fresh SuggestionAdapter.
 * qRScanResponse is the shared state every later step reads, so it must be set before
 * getCatalogLinks runs.
 */
package com.calletia.app.android.presentation.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.QRScanProduct
import com.calletia.app.android.data.model.QRScanResponse
import com.calletia.app.android.data.model.SuggestionBasketModel
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentScanBinding
import com.calletia.app.android.presentation.barcode.BarcodeScannerPortrait
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.util.ScanViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.google.gson.Gson
import com.google.gson.JsonParseException

class ScanFragment : BaseFragment<ScanViewModel, FragmentScanBinding>() {
    override var CLASS_NAME: String = ScanFragment::class.java.simpleName
    override var title: String = ""
    override val layoutId: Int = R.layout.fragment_scan
    override val toolbar: Toolbar? = null
    // Looked up on access; the view does not exist yet while the fragment is constructed
    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)

    private var index: Int = 0
    var navigator: NavigatorController? = null


    private val repository: UserRepository by lazy {
        val userPreference = context?.appPref()?.userPreference
        UserRepositoryImpl.getInstance(userPreference)
    }

    private val TAG = ScanFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an arguments bundle: a bundle without "position" yields 0 here, while a null
        // bundle makes the !! throw.
        index = this.arguments?.getInt("position")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is assigned before viewModel is first read below; with no context or no user
        // preference it is left unset.
        context?.appPref()?.userPreference?.let {
            viewModelFactory = ScanViewModelFactory(repository, it)
        }
        println("position --> $index")
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.start(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The scanner starts at once when camera permission is already granted; otherwise it starts
        // from onRequestPermissionsResult once the user grants it.
        checkCameraPermission {
            if (it) {
                // Uses request code 201, but onActivityResult does not check the code, so the scan
                // result is recognised by RESULT_OK alone.
                val intent = Intent(context!!, BarcodeScannerPortrait::class.java)
                    .apply {
                        putExtra("is QR", true)
                    }

                startActivityForResult(intent, 201)
            }
        }

        viewModel.catalogLink.observe(viewLifecycleOwner, Observer { link ->
            val products: List<QRScanProduct>? = viewModel.qRScanResponse?.products
            // A link can only be matched once a scan was parsed; a null response, for example from
            // a scan that returned no text, stops here.
            if (viewModel.qRScanResponse == null) return@Observer

            // The comparison is case-sensitive: a link named "Shop" does not match the slug
            // "shop", and then no suggestions are requested.
            if (link.name.equals(viewModel.qRScanResponse?.slug, false))
                products?.run {
                    viewModel.getProductSuggestions(this)
                }
        })

        viewModel.suggestionDetail.observe(viewLifecycleOwner, Observer { list ->
            val result: MutableList<SuggestionBasketModel> = ArrayList()
            list?.forEach { detail ->
                val count = viewModel.qRScanResponse?.products?.find { it.id == detail.id }?.count ?: 0
                result.add(SuggestionBasketModel(detail, count, viewModel.qRScanResponse?.address ?: "",
                    viewModel.qRScanResponse?.addressType ?: -1, count > (detail.availableCards ?: 0)))
            }
            // A new adapter replaces the previous one on every emission, so rows never carry over
            // between results.
            val adapter = SuggestionAdapter()
            adapter.swapData(result)
            binding.rvBasket.adapter = adapter
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("onActivityResult called with requestCode:[$requestCode], resultCode:[$resultCode], data:[$data]")

        if (resultCode == Activity.RESULT_OK) {
            Log.d("ScanFragment", "onActivityResult " + data?.extras?.getString("text"))

            // The "text" extra must be JSON matching QRScanResponse; Gson returns null for a null
            // string, and text that is not such JSON shows the invalid-QR message.
            try {
                viewModel.qRScanResponse = Gson()
                    .fromJson<QRScanResponse>(
                        data?.extras?.getString("text"),
                        QRScanResponse::class.java
                    )
            } catch (ex: JsonParseException) {
                viewModel.snackBarStringMessage.value = true to getString(R.string.qr_code_not_valid)
                return
            }

            // Reached only after a parse that did not throw; the result may still be null, and
            // then the catalogLink observer drops the link.
            viewModel.getCatalogLinks()

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Relaunches the scanner only for request 202 with a granted first result; a denial leaves
        // the screen without a scan.
        if (requestCode == 202 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(Intent(requireContext(), BarcodeScannerPortrait::class.java).putExtra("is QR", true), 201)
        }
    }

    private fun checkCameraPermission(check: (checked: Boolean) -> Unit) {
        val preferenceCameraID = 202
        val state: Int? = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        }

        // A missing context gives a null state, which is handled as not granted, so the permission
        // is requested.
        if (state == null || state != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(
                arrayOf<String>(Manifest.permission.CAMERA),
                preferenceCameraID
            )
        } else {
            // The callback is only ever invoked with true; a denied state never reaches it.
            check(true)
        }

    }


}
