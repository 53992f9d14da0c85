/*
 * Tells RecyclerView's DiffUtil how an old and a new list of order items differ, so the adapter
 * can dispatch only the changed rows instead of redrawing the whole list.
 */
package com.calletia.app.android.presentation.order.detail

import androidx.recyclerview.widget.DiffUtil

import com.calletia.app.android.data.model.OrderItems

class DiffUtilOfOrderItem(
    private var oldList: List<OrderItems>,
    private var newList: List<OrderItems>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * An item keeps its identity only when both id and createdTime match; if identity matches but
     * areContentsTheSame finds unequal data, the row is updated rather than removed and
     * reinserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
                && oldList[oldItemPosition].createdTime == newList[newItemPosition].createdTime
    }

}
