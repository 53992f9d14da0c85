/*
 * Compares two order lists for RecyclerView updates: rows match by id, and a matched row changes
 * when the objects are unequal.
 */
package com.calletia.app.android.presentation.cryptolist

import androidx.recyclerview.widget.DiffUtil
import com.calletia.app.android.data.model.CryptoOrderResult

class DiffUtilOfCrypto(private var oldList: List<CryptoOrderResult>, private var newList: List<CryptoOrderResult>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int  = oldList.size

    override fun getNewListSize(): Int  = newList.size

    /**
     * Uses the model's equals, so any differing field marks the row changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id

}
