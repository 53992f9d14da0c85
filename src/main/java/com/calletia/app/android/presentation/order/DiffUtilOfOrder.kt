package com.calletia.app.android.presentation.order

import androidx.recyclerview.widget.DiffUtil
import com.calletia.app.android.data.model.Order

/**
 * Orders match by id and count as unchanged only when the whole Order is equal, so an order whose
 * status changed is redrawn in place.
 */
internal class DiffUtilOfOrder(
    private val oldList: List<Order>,
    private val newList: List<Order>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Matching by id only lets an order keep its row when other fields change;
        // areContentsTheSame then decides whether it is redrawn.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
