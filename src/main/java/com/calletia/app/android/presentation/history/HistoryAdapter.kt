/*
 * Shows transaction results in a RecyclerView, one data-bound row per result, with a help button
 * that passes that row's result to the listener given at construction. swapData replaces the whole
 * list and lets DiffUtilOfHistory work out row changes, while clear empties it at once. Both keep
 * the private items list as the one source the adapter counts and binds from.
 */
package com.calletia.app.android.presentation.history

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.TransactionResult
import com.calletia.app.android.databinding.RvItemPhysicalOrderBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder
import com.calletia.app.android.presentation.order.PhysicalOrderClickListener
import com.google.android.material.button.MaterialButton

class HistoryAdapter(val listener: PhysicalOrderClickListener) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private val TAG: String = HistoryAdapter::class.java.simpleName
    private val items: MutableList<TransactionResult> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = RvItemPhysicalOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    @Suppress("UNCHECKED_CAST")
    fun swapData(receivedList: List<*>) {
        Log.d(TAG, "swap list [${receivedList.size}]")
        // The diff must run before items is cleared, because the callback holds this same list as
        // its old snapshot and clearing first would diff from empty. Updates are dispatched only
        // once items holds the new data, so counts match during notification.
        val result = DiffUtil.calculateDiff(DiffUtilOfHistory(items, receivedList as List<TransactionResult>))
        items.clear()
        items.addAll(receivedList)
        result.dispatchUpdatesTo(this)
    }

    fun clear() {
        items.clear()
        // Drops every row without animation. The next swapData then diffs against an empty list
        // and reports every row as inserted.
        notifyDataSetChanged()
    }

    inner class HistoryViewHolder(dataBinding: ViewDataBinding) :
        BaseDataBindingViewHolder<TransactionResult>(dataBinding) {

        override fun onBind(result: TransactionResult) {
            // 15 is the generated binding variable id for the transaction item
            dataBinding.setVariable(15, result)
            // The click listener is replaced on each bind, so a recycled row's button always
            // reports the result it currently shows.
            dataBinding.root.findViewById<MaterialButton>(R.id.help_button).setOnClickListener {
                listener.onHelpClickListener(result)
            }
        }

    }

}
