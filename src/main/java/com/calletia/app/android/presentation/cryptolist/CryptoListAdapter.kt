/*
 * Shows a list of crypto orders in a RecyclerView, binding each row through data binding and
 * routing its resend and help buttons to an optional listener with the row's order. swapData
 * replaces the list and animates only the differences, while clearList empties it with a full
 * refresh.
 */
package com.calletia.app.android.presentation.cryptolist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.databinding.RvItemCryptoBinding

class CryptoListAdapter : RecyclerView.Adapter<CryptoListAdapter.CryptoListViewHolder>() {

    private val TAG = CryptoListAdapter::class.java.simpleName

    /**
     * Owned by the adapter; swapData copies received items into it rather than keeping the
     * caller's list.
     */
    private val items = ArrayList<CryptoOrderResult>(0)
    private var cryptoListInterface: CryptoListInterface? = null

    fun swapData(receivedList: List<*>) {

        // The diff must be computed before items is cleared, because DiffUtilOfCrypto is passed
        // this same list as the old contents; clearing first would diff against an empty list.
        val result = DiffUtil.calculateDiff(
                DiffUtilOfCrypto(items,
                        receivedList as List<CryptoOrderResult>))

        items.clear()
        items.addAll((receivedList as List<CryptoOrderResult>?)!!)

        // Dispatched only after items holds the new data, so getItemCount and onBindViewHolder
        // already reflect the new list when the updates are applied.
        result.dispatchUpdatesTo(this)
    }

    fun clearList() {

        items.clear()
        // A full refresh without item animations, since no diff is computed here.
        notifyDataSetChanged()
    }

    fun setListener(cryptoListInterface: CryptoListInterface) {
        this.cryptoListInterface = cryptoListInterface
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CryptoListViewHolder {

        val binding = DataBindingUtil.inflate<RvItemCryptoBinding>(LayoutInflater.from(viewGroup.context), R.layout.rv_item_crypto, viewGroup, false)

        return CryptoListViewHolder(binding)
    }

    override fun onBindViewHolder(commentViewHolder: CryptoListViewHolder, i: Int) {
        commentViewHolder.onBind(items[i])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inner, so clicks read the adapter's current listener; a listener set after rows are bound
     * still gets clicks, and with none set clicks do nothing.
     */
    inner class CryptoListViewHolder(var binding: RvItemCryptoBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var cryptoOrder: CryptoOrderResult? = null

        fun onBind(cryptoOrder: CryptoOrderResult) {

            // Kept on the holder because views are recycled; a click reports the order bound most
            // recently.
            this.cryptoOrder = cryptoOrder

            binding.cryptoOrder = this.cryptoOrder
            binding.resendButton.setOnClickListener(this)
            binding.helpButton.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // One listener serves both buttons, so the view id picks the callback; the null checks
            // cover a click before any bind.
            if (v != null && v.id == R.id.resend_button) {

                if (cryptoOrder != null)
                    cryptoListInterface?.onResendButtonClick(cryptoOrder!!)

            } else if (v != null && v.id == R.id.help_button) {
                if (cryptoOrder != null)
                    cryptoListInterface?.onHelpButtonClick(cryptoOrder!!)
            }
        }
    }
}
