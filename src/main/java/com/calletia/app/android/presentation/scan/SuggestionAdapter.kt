/*
 * Shows the suggestion basket built by ScanFragment. swapData replaces the rows with a copy of the
 * given list and redraws all of them. Each row's holder then hands its model to the layout's
 * binding.
 */
package com.calletia.app.android.presentation.scan

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.BR
import com.calletia.app.android.data.model.SuggestionBasketModel
import com.calletia.app.android.databinding.RvItemSuggestionBasketBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder

/**
 * Binds each SuggestionBasketModel to the suggestion row layout through the BR.suggestion variable.
 */
internal class SuggestionAdapter : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {
    private val TAG: String = SuggestionAdapter::class.java.simpleName
    /**
     * Owned by the adapter; swapData copies into it, so later changes to the caller's list are not
     * shown.
     */
    private val items: MutableList<SuggestionBasketModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding: RvItemSuggestionBasketBinding =
            RvItemSuggestionBasketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    fun swapData(receivedList: MutableList<SuggestionBasketModel>) {
        Log.d(TAG, "swap list [${receivedList.size}]")
        items.clear()
        items.addAll(receivedList)
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class SuggestionViewHolder(dataBinding: ViewDataBinding) :
        BaseDataBindingViewHolder<SuggestionBasketModel>(dataBinding) {
        override fun onBind(result: SuggestionBasketModel) {
            dataBinding.setVariable(BR.suggestion, result)
        }
    }

}
