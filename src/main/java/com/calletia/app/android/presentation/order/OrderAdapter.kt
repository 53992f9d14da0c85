/*
 * Shows orders in a RecyclerView with one data-bound row per order, and passes each row's resend,
 * details and help button taps to the OrderClickListener given at construction. The adapter keeps
 * its own mutable order list. swapData replaces that list and animates the change through
 * DiffUtil, while clear empties it and redraws all rows. Rows are created in onCreateViewHolder
 * and filled by the holder's onBind.
 */
package com.calletia.app.android.presentation.order

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Order
import com.calletia.app.android.databinding.RvItemEorderBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder
import com.google.android.material.button.MaterialButton

class OrderAdapter(private val listener: OrderClickListener) : RecyclerView.Adapter<OrderAdapter.EOrderViewHolder>() {
    private val TAG = OrderAdapter::class.java.simpleName
    private val items: MutableList<Order> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EOrderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val dataBinding = RvItemEorderBinding.inflate(layoutInflater, parent, false)
        return EOrderViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: EOrderViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    fun swapData(receivedList: List<*>) {
        Log.d(TAG, "swap list [${receivedList.size}]")
        // The diff runs while items still holds the old orders, so it must come before the list is
        // cleared below.
        val diffResult = DiffUtil.calculateDiff(DiffUtilOfOrder(items, receivedList as List<Order>))
        items.clear()
        items.addAll(receivedList as List<Order>)
        // Dispatching only after items holds the new orders keeps getItemCount in step with the
        // insert, remove and move notifications the adapter receives.
        diffResult.dispatchUpdatesTo(this)
    }

    fun clear() {
        items.clear()
        // Emptying the list skips diffing and redraws every row with no item animations.
        notifyDataSetChanged()
    }

    inner class EOrderViewHolder(dataBinding: ViewDataBinding) : BaseDataBindingViewHolder<Order>(dataBinding) {

        override fun onBind(result: Order) {
            // 12 is the generated data binding variable id for the bound order
            dataBinding.setVariable(12, result)
            dataBinding.root.apply {
                // Listeners are set again on every bind, so a recycled row reports the order it
                // now shows.
                findViewById<AppCompatButton>(R.id.bt_resend).setOnClickListener {
                    listener.onResendOrderClicked(result)
                }
                findViewById<AppCompatButton>(R.id.bt_details).setOnClickListener {
                    listener.onDetailsOrderClicked(result)
                }
                findViewById<MaterialButton>(R.id.help_button).setOnClickListener {
                    listener.onHelpClicked(result)
                }
            }
        }

    }

}
