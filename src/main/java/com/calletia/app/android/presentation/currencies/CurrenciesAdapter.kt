/*
 * Shows a list of Exchanges rows in a RecyclerView and fills each row through data binding. The
 * adapter owns its backing list. swapData replaces the whole list from any list, and clear empties
 * it. Both then ask for a full redraw, so rows are never updated one by one.
 */
package com.calletia.app.android.presentation.currencies

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.BR
import com.calletia.app.android.data.model.Exchanges
import com.calletia.app.android.databinding.RvItemCurrencyBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder

class CurrenciesAdapter : RecyclerView.Adapter<CurrenciesAdapter.CurrencyViewHolder>() {
    private val TAG = CurrenciesAdapter::class.java.simpleName
    /**
     * Backing list read by getItemCount and onBindViewHolder; only swapData and clear change it.
     */
    private val items = ArrayList<Exchanges>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val binding = RvItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrencyViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val item = items[position]
        holder.onBind(item)
    }

    fun swapData(receivedList: List<*>) {
        Log.d(TAG, "swap list [${receivedList.size}]")
        items.clear()
        // Elements that are not Exchanges, nulls included, are dropped. For example, [a, null, b]
        // where a and b are Exchanges leaves two rows.
        val filteredList = receivedList.mapNotNull { item ->
            when (item) {
                is Exchanges -> item
                else         -> null
            }
        }
        items.addAll(filteredList)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Binds the row through the generated BR.exchange variable, so the row layout must declare a
     * variable named exchange.
     */
    inner class CurrencyViewHolder(dataBinding: ViewDataBinding) :
        BaseDataBindingViewHolder<Exchanges>(dataBinding) {
        override fun onBind(result: Exchanges) {
            dataBinding.setVariable(BR.exchange, result)
        }
    }
}
