/*
 * Displays order line items in a RecyclerView, binding each row to its layout through a
 * data-binding variable. New lists arrive through swapData, which diffs them against the held copy
 * so only changed rows are updated, while clear drops everything at once.
 */
package com.calletia.app.android.presentation.order.detail

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calletia.app.android.BR
import com.calletia.app.android.data.model.OrderItems
import com.calletia.app.android.databinding.RvItemOrderItemBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder

class OrderItemAdapter : RecyclerView.Adapter<OrderItemAdapter.EOrderViewHolder>() {
    private val TAG = OrderItemAdapter::class.java.simpleName
    private val items: MutableList<OrderItems> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EOrderViewHolder {
        val binding =
            RvItemOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EOrderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EOrderViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    @Suppress("UNCHECKED_CAST")
    fun swapData(receivedList: List<*>) {
        Log.d(TAG, "swap list [${receivedList.size}]")
        val result = DiffUtil.calculateDiff(DiffUtilOfOrderItem(items, receivedList as List<OrderItems>))
        items.clear()
        items.addAll(receivedList)
        result.dispatchUpdatesTo(this)
    }

    fun clear() {
        items.clear()
        this.notifyDataSetChanged()
    }

    inner class EOrderViewHolder(dataBinding: ViewDataBinding) :
        BaseDataBindingViewHolder<OrderItems>(dataBinding) {
        /**
         * Sets the orderItem binding variable, which the row layout reads its fields from.
         */
        override fun onBind(result: OrderItems) {
            dataBinding.setVariable(
                BR.orderItem,
                result
            )
        }
    }

}
