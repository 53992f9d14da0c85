/*
 * Shows crypto orders in a RecyclerView, binding each order to a data-bound row and sending
 * finalize-button taps to an optional listener. swapData appends to the held list rather than
 * replacing it, so a caller that wants new content calls clearList first. The listener is stored
 * in an adapter field that the inner view holder reads when a tap happens, so setListener can be
 * called before or after rows are bound.
 */
package com.calletia.app.android.presentation.crypto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.databinding.CryptoOrderItemBinding

class CryptoOrderListAdapter : RecyclerView.Adapter<CryptoOrderListAdapter.CryptoOrderListViewHolder>() {

    /**
     * Grows only through swapData and empties only through clearList; getItemCount and
     * onBindViewHolder read it directly.
     */
    private val cryptoOrdersList = ArrayList<CryptoOrderResult>()
    /**
     * Stays null until setListener is called, and any taps before then are ignored.
     */
    private var cryptoOrderInterface: CryptoOrderInterface? = null

    fun swapData(paymentResult: List<CryptoOrderResult>?) {
        // A null list returns early, so neither the data nor any notification changes.
        paymentResult ?: return
        val length = cryptoOrdersList.size
        cryptoOrdersList.addAll(paymentResult)
        // length is the size before appending, which is the index of the first new item; for
        // example, 3 held orders plus 2 new ones start the range at 3.
        notifyItemRangeChanged(length, cryptoOrdersList.size)
    }

    fun clearList() {
        cryptoOrdersList.clear()
        notifyDataSetChanged()
    }

    fun setListener(
        cryptoOrderInterface: CryptoOrderInterface
    ) {
        this.cryptoOrderInterface = cryptoOrderInterface
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CryptoOrderListViewHolder {
        val binding: CryptoOrderItemBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.crypto_order_item,
                viewGroup,
                false
            )
        return CryptoOrderListViewHolder(binding)
    }

    override fun onBindViewHolder(
        commentViewHolder: CryptoOrderListViewHolder,
        i: Int
    ) {
        commentViewHolder.onBind(cryptoOrdersList[i])
    }

    override fun getItemCount(): Int {
        return cryptoOrdersList.size
    }

    inner class CryptoOrderListViewHolder(var binding: CryptoOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Holds the order from the last bind, so after the row is recycled a tap reports the order
         * it currently shows.
         */
        var cryptoOrder: CryptoOrderResult? = null

        fun onBind(cryptoOrder: CryptoOrderResult) {
            this.cryptoOrder = cryptoOrder
            binding.cryptoOrder = cryptoOrder
            // The holder itself is the click listener, and it is set again on every bind.
            binding.finalizeButton.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The id check limits the callback to finalize-button taps; the nested null checks
            // skip it if no order is bound yet or no listener is set.
            if (v?.id == R.id.finalize_button) {
                cryptoOrder?.let {
                    cryptoOrderInterface?.onFinalizeButtonClick(it)
                }
            }
        }
    }
}
