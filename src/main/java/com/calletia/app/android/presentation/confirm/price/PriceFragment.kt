/*
 * Shows a bottom sheet with a product's title and a list of its price entries, and returns the
 * user's pick to the caller. newInstance stores the response and the caller's listener in fields
 * before the sheet is shown, and onViewCreated reads both to fill the title and build the list's
 * adapter. A tap in the list goes from PriceAdapter through an inner listener, which passes the
 * pick to the caller's listener and then closes the sheet.
 */
package com.calletia.app.android.presentation.confirm.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calletia.app.android.R
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.model.Suggestion
import com.calletia.app.android.databinding.FragmentPriceBinding
import com.calletia.app.android.presentation.confirm.PriceAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PriceFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentPriceBinding
    private lateinit var data: ServerResponse
    private lateinit var resultListener: PriceListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_price, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore) without newInstance: nothing to show.
        if (!::data.isInitialized) return dismiss()
        // product is nullable, so both the title and the adapter may receive a null product here.
        binding.tvTitle.text = data.product?.title
        // This wraps resultListener so that each pick is sent to the caller first and the sheet is
        // dismissed only after that call returns.
        binding.list.adapter = PriceAdapter(data.product, listener = object: PriceListener{
            override fun result(itemTitle: String, suggestion: Suggestion, position: Int) {
                resultListener.result(itemTitle, suggestion, position)
                dismiss()
            }
        })
    }

    companion object {

        /**
         * data and resultListener are set only here, and onViewCreated reads both, so create the
         * fragment through this method; a sheet recreated without them closes itself.
         */
        fun newInstance(data: ServerResponse, resultListener: PriceListener) =
            PriceFragment().apply {
                this.data = data
                this.resultListener = resultListener
            }
    }
}
