/*
 * Shows ECategory items in a RecyclerView with a single layout. Each row is bound through data
 * binding, and a tap is forwarded to the ECategoryClickListener passed in. swapData replaces the
 * whole list and redraws every row, while itemChanged redraws just one position.
 */
package com.calletia.app.android.presentation.ehome.category

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.databinding.RvItemCategoryBinding
import com.calletia.app.android.presentation.base.BaseDataBindingViewHolder

class ECategoryAdapter(private val listener: ECategoryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = ECategoryAdapter::class.java.simpleName
    /**
     * Owned by the adapter; callers' lists are copied in, never kept.
     */
    private val items = ArrayList<ECategory>(0)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataBinding = RvItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ECategoryViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ECategoryViewHolder
        viewHolder.onBind(items[position])
    }


    /**
     * Copies the elements, so later edits to the caller's list do not show until the next swap.
     */
    fun swapData(receivedList: List<*>) {
        Log.d(TAG, "swap list [$receivedList]")
        items.clear()
        items.addAll(receivedList as Collection<ECategory>)
        notifyDataSetChanged()
    }

    /**
     * Only the Int of the pair is used, as the adapter position: Pair(gift, 3) rebinds row 3, and
     * the EGift is ignored.
     */
    fun itemChanged(item: Pair<EGift, Int>) {
        notifyItemChanged(item.second)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * A new click listener is set on each bind, so after a view is recycled a tap reports the
     * category bound most recently, not an earlier one.
     */
    inner class ECategoryViewHolder(dataBinding: ViewDataBinding):BaseDataBindingViewHolder<ECategory>(dataBinding) {
        override fun onBind(result: ECategory) {
            // binding variable id of the category item
            dataBinding.setVariable(5,result)
            itemView.setOnClickListener(OnECategoryClickListener(result))
        }

        inner class OnECategoryClickListener (private val result:ECategory):View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onECategoryClicked(result)
            }
        }
    }

}
