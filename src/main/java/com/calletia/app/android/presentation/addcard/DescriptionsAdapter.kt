/*
 * Lists Descriptions in a RecyclerView, each row holding an ExpandableListView backed by its own
 * DescriptionItemAdapter. Clicking a group header resizes that list by measuring every group and
 * child view and giving it a fixed height for the state it will have after the click. The click
 * handler returns false, so the list still expands or collapses itself after the resize.
 */
package com.calletia.app.android.presentation.addcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.data.model.Description
import com.calletia.app.android.databinding.DescriptionItemLayoutBinding

class DescriptionsAdapter() : RecyclerView.Adapter<DescriptionsAdapter.DescriptionViewHolder>() {

    /**
     * Filled only by the secondary constructor; the adapter has no way to replace the list later.
     */
    private val detailList = arrayListOf<Description>()

    constructor(detailList: List<Description>) : this() {
        this.detailList.clear()
        this.detailList.addAll(detailList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        return DescriptionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            DescriptionViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        holder.onBind(detailList[position])
    }

    override fun getItemCount(): Int = detailList.size

    inner class DescriptionViewHolder(private val descriptionItemLayoutBinding: DescriptionItemLayoutBinding) :
        RecyclerView.ViewHolder(descriptionItemLayoutBinding.root) {
        fun onBind(description: Description) {
            descriptionItemLayoutBinding.productDescriptionListView.setAdapter(
                DescriptionItemAdapter(description)
            )
            // Runs before the list toggles the group, so the height is computed for the state that
            // follows the click.
            descriptionItemLayoutBinding.productDescriptionListView.setOnGroupClickListener { ev, v, groupPosition, id ->
                setListViewHeight(ev, groupPosition)
                false
            }
        }
    }

    /**
     * Sums measured heights of all group headers, plus the children of every group that will be
     * open after the click, plus dividers, and sets the result as the list's fixed layout height.
     */
    fun setListViewHeight(listView: ExpandableListView, group: Int) {
        val expandableListAdapter: ExpandableListAdapter = listView.expandableListAdapter
        var schedPaymentsTotalHeight = 0
        // Views are measured at the list's exact width with unbounded height, so each reports its
        // natural height for that width.
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
        for (i in 0 until expandableListAdapter.groupCount) {
            val groupItem: View = expandableListAdapter.getGroupView(i, false, null, listView)
            groupItem.measure(desiredWidth,  View.MeasureSpec.UNSPECIFIED)
            schedPaymentsTotalHeight += groupItem.measuredHeight

            // Count children of groups that will be expanded after this click
            if (listView.isGroupExpanded(i) && i != group
                || !listView.isGroupExpanded(i) && i == group
            ) {
                for (j in 0 until expandableListAdapter.getChildrenCount(i)) {
                    val listItem: View =
                        expandableListAdapter.getChildView(i, j, false, null, listView)
                    listItem.measure(desiredWidth,  View.MeasureSpec.UNSPECIFIED)
                    schedPaymentsTotalHeight += listItem.measuredHeight
                }
            }
        }
        val params = listView.layoutParams
        // Dividers sit between groups, hence groupCount minus one. Example: a 60 px header, a 140
        // px child and one group give 200 px with no divider.
        var height = schedPaymentsTotalHeight + (listView.dividerHeight * (expandableListAdapter.groupCount - 1))
        // Any total under 10 px is replaced by 200 px.
        if (height < 10) height = 200
        params.height = height
        listView.layoutParams = params
        listView.requestLayout()
    }
}
