/*
 * Feeds a list of regions to an Android spinner. The list is copied into regionsArray at
 * construction. Each row shows the region's name and a circle-cropped image loaded with Glide. The
 * count and each item id come from positions in the copy.
 */
package com.calletia.app.android.presentation.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Regions

class SpinnerAdapter(var context: Context, var region: List<Regions>) :
    BaseAdapter() {

    /**
     * Elements are copied here, so adding to or removing from the list passed in later does not
     * change what the adapter shows.
     */
    var regionsArray = ArrayList<Regions>()
    var inflator: LayoutInflater?

    init {
        regionsArray.addAll(region)
        inflator = LayoutInflater.from(this.context)
    }

    /**
     * convertView is ignored, so every call inflates a new spinner_item row and binds the region
     * at this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val v: View? = inflator?.inflate(R.layout.spinner_item, null)
        val itemName = v?.findViewById<View>(R.id.item_name) as TextView
        val itemImage = v?.findViewById<View>(R.id.item_image) as ImageView
        itemName.text = regionsArray[position].name
        Glide.with(context).load(regionsArray[position].image).circleCrop().into(itemImage)
        return v
    }

    override fun getItem(position: Int): Any {
        TODO("Not yet implemented")
    }

    /**
     * The id is simply the position, for example 2 for the third region.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun
            getCount(): Int {
        return regionsArray.size
    }
}
