/*
 * Tells DiffUtil how an old wallet list maps onto a new one, so the adapter dispatches only the
 * differences.
 */
package com.calletia.app.android.presentation.wallet

import androidx.recyclerview.widget.DiffUtil
import com.calletia.app.android.data.model.Wallet

class DiffUtilOfWallet(private var oldList: List<Wallet>, private var newList: List<Wallet>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Identity is created time plus amount, so an entry whose amount changes counts as a removal
     * and an insertion rather than an update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].createdTime == newList[newItemPosition].createdTime &&
                oldList[oldItemPosition].amount == newList[newItemPosition].amount
    }
}
