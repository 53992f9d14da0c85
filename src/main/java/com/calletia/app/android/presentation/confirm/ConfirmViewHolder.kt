/*
 * Binds one SimpleDataModel to an li_confirm row by setting it on the row's generated binding.
 */
package com.calletia.app.android.presentation.confirm

import androidx.recyclerview.widget.RecyclerView

import com.calletia.app.android.data.model.SimpleDataModel
import com.calletia.app.android.databinding.LiConfirmBinding

class ConfirmViewHolder(private val binding: LiConfirmBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: SimpleDataModel, position: Int) {
        binding.dataModel = data
    }
}
