/*
 * Recycler adapter that shows Balance rows and reports taps through a WalletListener. swapData
 * replaces the whole backing list and redraws every row, and each holder binds its Balance into
 * the row layout and sets up the click.
 */
package com.calletia.app.android.presentation.wallet.balance

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.data.model.Balance
import com.calletia.app.android.databinding.RvItemBallanceBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder

class WalletAdapter(val listener: WalletListener) : RecyclerView.Adapter<WalletAdapter.BalanceViewHolder>() {

    private val TAG = WalletAdapter::class.java.simpleName

    private val items = ArrayList<Balance>(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder =
        BalanceViewHolder(RvItemBallanceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    /**
     * Takes an untyped list and casts it to Balance items; the old contents are cleared first, so
     * passing an empty list empties the view.
     */
    fun swapData(receivedList: List<*>) {
        Log.d(TAG, "swap list [${receivedList.size}]")
        items.clear()
        items.addAll(receivedList as List<Balance>)
        notifyDataSetChanged()
    }

    inner class BalanceViewHolder(dataBinding: ViewDataBinding) : BaseDataBindingViewHolder<Balance>(dataBinding) {

        override fun onBind(result: Balance) {

            dataBinding.setVariable(2, result)

            // The listener is set again on every bind, so a recycled view reports the Balance it
            // currently shows.
            itemView.setOnClickListener {
                listener.onBalanceClickedListener(result)
            }
        }
    }
}
