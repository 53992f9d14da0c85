/*
 * Tells DiffUtil how two snapshots of transaction results differ, so the history list updates only
 * the rows that changed.
 */
package com.calletia.app.android.presentation.history

import androidx.recyclerview.widget.DiffUtil
import com.calletia.app.android.data.model.TransactionResult

internal class DiffUtilOfHistory(
    private var oldList: List<TransactionResult>,
    private var newList: List<TransactionResult>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity uses the id alone, while areContentsTheSame uses full equality, so a result
        // keeping its id but changing fields counts as changed, not removed and reinserted.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

}
