/*
 * Shows wallet entries in a RecyclerView, binding each to its data-binding layout and colouring
 * its item and amount text green or red by the entry's amount state. Callers push new data through
 * swapData, which diffs against the held list with DiffUtilOfWallet before replacing it, or empty
 * the list with clear. Taps on an entry's order-items button are forwarded, with that entry, to
 * the listener given at construction.
 */
package com.calletia.app.android.presentation.wallet

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.BR
import com.calletia.app.android.R
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.Wallet
import com.calletia.app.android.databinding.RvItemWalletBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder
import com.google.android.material.button.MaterialButton

class WalletItemAdapter(
    private var listenerItem: WalletItemClickListener
) : RecyclerView.Adapter<WalletItemAdapter.WalletViewHolder>() {
    private val TAG = WalletItemAdapter::class.java.simpleName

    /**
     * The adapter's own copy of the entries; swapData refills it in place instead of keeping the
     * caller's list.
     */
    private val items = ArrayList<Wallet>(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder =
        WalletViewHolder(
            RvItemWalletBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val item = items[position]
        holder.onBind(item)
    }

    fun swapData(receivedList: List<Wallet>) {
        Log.d(TAG, "swap list [${receivedList.size}]")
        // The callback holds a reference to items itself, not a copy, so the diff has to run
        // before items is cleared and refilled; afterwards both sides would hold the same entries
        // and no change would be dispatched.
        val result = DiffUtil.calculateDiff(DiffUtilOfWallet(items, receivedList))
        items.clear()
        items.addAll(receivedList)
        // Dispatching after the list is refilled lets the RecyclerView read the new entries when
        // it rebinds the changed positions.
        result.dispatchUpdatesTo(this)
    }


    inner class WalletViewHolder(dataBinding: ViewDataBinding) :
        BaseDataBindingViewHolder<Wallet>(dataBinding) {
        override fun onBind(result: Wallet) {
            dataBinding.setVariable(BR.wallet, result)
            // A fresh listener is set on every bind because holders are recycled and the button
            // must report the entry now shown.
            dataBinding.root.findViewById<MaterialButton>(R.id.order_items)
                .setOnClickListener(OnWalletItemsClickListener(result))
            if (result.amountState) {
                dataBinding.root.findViewById<AppCompatTextView>(R.id.tv_items).setTextColor(
                    itemView.context.resources.getColor(R.color.green)
                )

                dataBinding.root.findViewById<AppCompatTextView>(R.id.tv_amount).setTextColor(
                    itemView.context.resources.getColor(R.color.green)
                )

            } else {
                dataBinding.root.findViewById<AppCompatTextView>(R.id.tv_items).setTextColor(
                    itemView.context.resources.getColor(R.color.red)
                )

                dataBinding.root.findViewById<AppCompatTextView>(R.id.tv_amount).setTextColor(
                    itemView.context.resources.getColor(R.color.red)
                )

            }
        }
    }

    inner class OnWalletItemsClickListener(private val result: Wallet) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            listenerItem.onOrderItemsClicked(result)
        }
    }

    /**
     * Only the pair's Int is read, taken as the adapter position to rebind.
     */
    fun itemChanged(item: Pair<EGift, Int>) {
        notifyItemChanged(item.second)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

}
