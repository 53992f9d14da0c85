/*
 * Shows a single Description as an expandable list with exactly one group, its title, and one
 * child, its text. Each view is inflated fresh on every call, and convertView is never reused.
 * Both texts are parsed as HTML and then turned back into plain strings, so tags are stripped and
 * no styling survives. The group's arrow swaps between a minus and a plus icon to follow the
 * expansion state.
 */
package com.calletia.app.android.presentation.addcard

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Description
import com.calletia.app.android.databinding.DetailDescriptionLayoutBinding
import com.calletia.app.android.databinding.DetailTitleLayoutBinding

class DescriptionItemAdapter() : BaseExpandableListAdapter() {

    /**
     * Stays null when the no-argument constructor is used; getGroup and getChild then return null.
     */
    private var description: Description? = null

    constructor(description: Description) : this() {
        this.description = description
    }

    /**
     * Every position maps to the same title because getGroupCount is 1.
     */
    override fun getGroup(groupPosition: Int): Any? {
        return description?.title
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return description?.description
    }

    /**
     * Ids are just positions and hasStableIds is false, so the list does not rely on them staying
     * fixed across data changes.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val v = DetailTitleLayoutBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        // API 24 and later use the compact-mode overload; older versions fall back to the
        // single-argument form. toString drops the spans either way.
        v.titleTextView.text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                description?.title,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(description?.title)
        }).toString()

        // The minus icon marks an open group and the plus icon a closed one.
        if (isExpanded) {
            v.arrowImageView.setImageResource(R.drawable.minus_icon_color)
        } else {
            v.arrowImageView.setImageResource(R.drawable.plus_icon_color)
        }
        return v.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val v = DetailDescriptionLayoutBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        v.descriptionTextView.text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(description?.description, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(description?.description)
        }).toString()
        return v.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroupCount(): Int = 1
}
