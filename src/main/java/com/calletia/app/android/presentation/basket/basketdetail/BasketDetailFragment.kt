/*
 * Shows the basket lines in a list. The view model's basketItems feed a private adapter through
 * swapData, and each row binds a BasketItem and draws its UPC as a barcode bitmap. "Continue" asks
 * the navigator to remove the detail screen, and falls back to a back press when that call yields
 * null, which includes a navigator that was never set.
 */
package com.calletia.app.android.presentation.basket.basketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.BasketItem
import com.calletia.app.android.databinding.FragmentDetailBasketBinding
import com.calletia.app.android.databinding.RvItemBasketDetailBinding
import com.calletia.app.android.presentation.barcode.ZXingMakeBarcode
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.google.zxing.BarcodeFormat

/**
 * Lists the basket lines with name, count, price and the UPC with its barcode; "continue" goes back
 * to the basket.
 */
class BasketDetailFragment : BaseFragment<BasketDetailViewModel, FragmentDetailBasketBinding>() {

    override var CLASS_NAME: String = BasketDetailFragment::class.java.simpleName
    override val layoutId: Int = R.layout.fragment_detail_basket
    override var title: String = ""
    override val toolbar: Toolbar? = null

    override val progressBar: ProgressBar? = null

    var navigator: NavigatorController? = null

    /**
     * The adapter is created with the fragment rather than the view, so a recreated view
     * reattaches this same instance, and swapData refills it.
     */
    private val adapter = BasketDetailAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewmodel = viewModel
        // The layout manager is only set when the layout did not already supply one.
        if (binding.rvDetailBasket.layoutManager == null) {
            binding.rvDetailBasket.layoutManager = LinearLayoutManager(requireContext())
        }
        binding.rvDetailBasket.adapter = adapter
        binding.continueButton.setOnClickListener {
            // The back press runs only when the left side is null, so setting a navigator changes
            // how the screen is left.
            navigator?.removeBasketDetail() ?: activity?.onBackPressed()
        }
        // A null list is shown as an empty list instead of leaving the old rows.
        viewModel.basketItems.observe(viewLifecycleOwner) { adapter.swapData(it.orEmpty()) }
    }

    private class BasketDetailAdapter : RecyclerView.Adapter<BasketDetailAdapter.Holder>() {

        private val items = ArrayList<BasketItem>()

        /**
         * The given list's elements are copied into items and every row is redrawn, so later
         * changes to the caller's list do not reach the adapter.
         */
        fun swapData(list: List<BasketItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RvItemBasketDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

        class Holder(private val binding: RvItemBasketDetailBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: BasketItem) {
                binding.basketItem = item
                binding.executePendingBindings()
                // A null UPC counts as empty. An empty UPC sets a null bitmap, so a recycled row
                // never keeps the previous row's barcode.
                val upc = item.upc.orEmpty()
                binding.itemBarcodeImageView.setImageBitmap(
                    if (upc.isEmpty()) null else ZXingMakeBarcode.encodeAsBitmap(upc, formatFor(upc), 600, 200)
                )
            }

            /** UPC-A for 11 or 12 digits, EAN-13 for 13, otherwise Code 128. */
            private fun formatFor(code: String): BarcodeFormat {
                // "012345678905" (12 digits) gives UPC-A and "4006381333931" (13) gives EAN-13,
                // while "AB-12" or a 10-digit code falls through to Code 128.
                val digits = code.all { it.isDigit() }
                return when {
                    digits && (code.length == 11 || code.length == 12) -> BarcodeFormat.UPC_A
                    digits && code.length == 13 -> BarcodeFormat.EAN_13
                    else -> BarcodeFormat.CODE_128
                }
            }
        }
    }
}
