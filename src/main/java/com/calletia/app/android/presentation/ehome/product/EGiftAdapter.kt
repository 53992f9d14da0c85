/*
 * Shows EGift items in two layouts. Gifts with canWritePrice and a cardType other than 1 use the
 * range layout; all others use the fixed-price layout, which also has a favourite icon. swapData
 * diffs the new list against the current one, so only changed rows update. Row taps and favourite
 * taps both go to the EGiftClickListener passed in.
 */
package com.calletia.app.android.presentation.ehome.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.databinding.RvItemEgiftBinding
import com.calletia.app.android.databinding.RvItemRangeEgiftBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder

class EGiftAdapter(private val listener: EGiftClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = EGiftAdapter::class.java.simpleName
    private val items = ArrayList<EGift>(0)
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val RANGE_PRODUCT = 1
    private var WITH_PRICE_PRODUCT = 0

    /**
     * A gift with canWritePrice true and cardType 2 gets RANGE_PRODUCT, but with cardType 1 it
     * gets WITH_PRICE_PRODUCT. A position outside the list gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items.getOrNull(position) is EGift && items[position].canWritePrice && items[position].cardType != 1){
            RANGE_PRODUCT
        }else if(items.getOrNull(position) is EGift) {
            WITH_PRICE_PRODUCT
        }else{
            -1
        }
    }

    /**
     * Both layouts are inflated, and only the one for viewType is returned. Any viewType other
     * than WITH_PRICE_PRODUCT, including -1, gets the range holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val d1 = RvItemEgiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val d2 = RvItemRangeEgiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return if (viewType == WITH_PRICE_PRODUCT){
            EGiftWithPriceViewHolder(d1)
        }else{
            EGiftRangeViewHolder(d2)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is EGiftWithPriceViewHolder){
            holder.onBind(items[position])
        } else if (holder is EGiftRangeViewHolder){
            holder.onBind(items[position])
        }
    }


    /**
     * The diff must be computed before items is cleared, because the same list object is passed in
     * as the old list. Computing it afterwards would compare against an empty list.
     */
    fun swapData(receivedList: List<*>) {
        val diffResult = DiffUtil.calculateDiff(DiffUtilOfEGift(this.items, receivedList as List<EGift>))
        items.clear()
        items.addAll(receivedList as Collection<EGift>)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds the row at the pair's Int position only.
     */
    fun itemChanged(item: Pair<EGift, Int>) {
        notifyItemChanged(item.second)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * Looks up the favourite icon on each bind and replaces both listeners, so taps always refer
     * to the gift bound most recently.
     */
    inner class EGiftWithPriceViewHolder(dataBinding: ViewDataBinding):BaseDataBindingViewHolder<EGift>(dataBinding) {
        override fun onBind(result: EGift) {
            // binding variable id of the e-gift item
            dataBinding.setVariable(11,result)
            dataBinding.root.findViewById<AppCompatImageView>(R.id.iv_favourite).setOnClickListener(OnFavouriteClickListener(result))
            itemView.setOnClickListener(OnEGiftClickListener(result))

        }

        inner class OnFavouriteClickListener (private val result: EGift):View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onFavouriteClicked(result)
            }
        }

        inner class OnEGiftClickListener (private val result: EGift):View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onEGiftClicked(result)
            }
        }
    }

    /**
     * The range layout gets no favourite listener, only the row tap.
     */
    inner class EGiftRangeViewHolder(dataBinding: ViewDataBinding):BaseDataBindingViewHolder<EGift>(dataBinding) {
        override fun onBind(result: EGift) {
            dataBinding.setVariable(11,result)
            itemView.setOnClickListener(OnEGiftClickListener(result))
        }

        inner class OnEGiftClickListener (private val result: EGift):View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onEGiftClicked(result)
            }
        }
    }

}
