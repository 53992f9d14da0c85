package com.calletia.app.android.presentation.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.SuggestionBasketModel
import com.calletia.app.android.databinding.RvItemBasketBinding
import com.calletia.app.android.databinding.RvItemSuggestionBasketBinding

/**
 * Rows of the basket: a product put in the basket by hand (EGift, rv_item_basket, with increase,
 * decrease and remove buttons), or a product of a scanned customer QR code (SuggestionBasketModel,
 * rv_item_suggestion_basket, quantity fixed by the code).
 */
class BasketAdapter(private val listener: BasketItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a tap on a row's buttons asks for. */
    interface BasketItemListener {
        fun onIncreaseClicked(eGift: EGift)
        fun onDecreaseClicked(eGift: EGift)
        fun onRemoveClicked(eGift: EGift)
    }

    /**
     * Holds only EGift or SuggestionBasketModel, because swapData filters out anything else. The
     * casts in onBindViewHolder rely on this.
     */
    private val items = ArrayList<Any>()

    /**
     * Every row that is not a SuggestionBasketModel is treated as a gift row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is SuggestionBasketModel) TYPE_SUGGESTION else TYPE_GIFT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SUGGESTION) {
            SuggestionViewHolder(RvItemSuggestionBasketBinding.inflate(inflater, parent, false))
        } else {
            GiftViewHolder(RvItemBasketBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GiftViewHolder -> holder.bind(items[position] as EGift)
            is SuggestionViewHolder -> holder.bind(items[position] as SuggestionBasketModel)
        }
    }

    /**
     * Shows the given rows (EGift or SuggestionBasketModel; anything else is skipped). The basket
     * hands over the same, changed objects each time (a new count), so every row is redrawn.
     */
    fun swapData(receivedList: List<*>) {
        items.clear()
        // Filtering here keeps the casts in onBindViewHolder from failing on a foreign type.
        receivedList.forEach { if (it is EGift || it is SuggestionBasketModel) items.add(it) }
        notifyDataSetChanged()
    }

    fun clear() {
        // A full refresh, because every row is gone.
        items.clear()
        notifyDataSetChanged()
    }

    inner class GiftViewHolder(private val binding: RvItemBasketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(gift: EGift) {
            binding.gift = gift
            // Writes the views now, so a recycled row does not show the previous gift for a frame.
            binding.executePendingBindings()
            // Listeners are set again on every bind, so a recycled row reports its current gift
            // and not the one it showed before.
            binding.tvCardIncrease.setOnClickListener { listener.onIncreaseClicked(gift) }
            binding.tvCardDecrease.setOnClickListener { listener.onDecreaseClicked(gift) }
            binding.tvCardRemove.setOnClickListener { listener.onRemoveClicked(gift) }
        }
    }

    inner class SuggestionViewHolder(private val binding: RvItemSuggestionBasketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(suggestion: SuggestionBasketModel) {
            binding.suggestion = suggestion
            // Binds at once for the same reason as gift rows; these rows have no buttons.
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Used only to choose the holder type in onCreateViewHolder.
         */
        private const val TYPE_GIFT = 0
        private const val TYPE_SUGGESTION = 1
    }
}
