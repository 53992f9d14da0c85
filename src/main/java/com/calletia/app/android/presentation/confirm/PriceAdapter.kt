/*
 * Lists a Product's suggestions as tappable price rows, each shown with the product's currency
 * symbol. A tap reports the row's displayed text, its suggestion and its position to the
 * PriceListener. A null product or suggestion list yields no rows.
 */
package com.calletia.app.android.presentation.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calletia.app.android.R
import com.calletia.app.android.data.model.Product
import com.calletia.app.android.data.model.Suggestion
import com.calletia.app.android.databinding.RvItemPriceConfirmBinding
import com.calletia.app.android.presentation.confirm.price.PriceListener

class PriceAdapter(private val items: Product?, private val listener: PriceListener) : RecyclerView.Adapter<PriceAdapter.PriceViewHolder>() {

    inner class PriceViewHolder(private val binding: RvItemPriceConfirmBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: Suggestion?, currency: String, position: Int) {
            binding.suggestion = data
            binding.currency = currency
            // A null suggestion gets no listener, which also clears any listener left on a
            // recycled row.
            itemView.setOnClickListener(if (data != null) PriceClickListener(data, position) else null)
        }

        inner class PriceClickListener(private val suggestion: Suggestion, private val position: Int) : View.OnClickListener {
            override fun onClick(view: View?) {
                // Reads the text shown in itemText at tap time, so the listener gets what the
                // layout displayed rather than a field of suggestion.
                listener.result(binding.itemText.text.toString(), suggestion, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val binding = DataBindingUtil.inflate<RvItemPriceConfirmBinding>(LayoutInflater.from(parent.context), R.layout.rv_item_price_confirm, parent, false)
        return PriceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Returns zero when the product or its suggestion list is null.
        return items?.suggestions?.size ?: 0
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        val item = items?.suggestions?.get(position)
        // Without currency data, rows are bound with a blank symbol.
        val currency = items?.currencyData?.symbol ?: ""
        holder.onBind(item, currency, position)
    }
}
