/*
 * Shows a list of SimpleDataModel items in a RecyclerView, inflating an li_confirm row through
 * data binding and handing each item to ConfirmViewHolder.
 */
package com.calletia.app.android.presentation.confirm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calletia.app.android.R
import com.calletia.app.android.data.model.SimpleDataModel
import com.calletia.app.android.databinding.LiConfirmBinding

/**
 * The adapter keeps the caller's list itself, so later changes to it appear only after the adapter
 * is notified.
 */
class ConfirmAdapter(private val items: ArrayList<SimpleDataModel>) : RecyclerView.Adapter<ConfirmViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<LiConfirmBinding>(LayoutInflater.from(parent.context), R.layout.li_confirm, parent, false)
        return ConfirmViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ConfirmViewHolder, position: Int) {
        val item = items[position]
        holder.onBind(item, position)
    }
}
