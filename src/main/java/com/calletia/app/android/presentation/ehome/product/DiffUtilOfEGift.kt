package com.calletia.app.android.presentation.ehome.product

import androidx.recyclerview.widget.DiffUtil
import com.calletia.app.android.data.model.EGift

/**
 * A product list holds one row per suggestion of a product plus, for ranged products, one
 * free-amount row; so a row is the same item when product id, suggestion id and the free-amount flag
 * all match. Rows count as unchanged only when the whole EGift is equal.
 */
internal class DiffUtilOfEGift(
    private val oldList: List<EGift>,
    private val newList: List<EGift>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // The free-amount row is a plain copy of the product, so without canWritePrice it could
        // share id and suggestionId with a suggestion row and be taken for the same item.
        return old.id == new.id &&
                old.suggestionId == new.suggestionId &&
                old.canWritePrice == new.canWritePrice
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
