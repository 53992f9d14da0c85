/*
 * Feeds a list of RegionModel entries to an AdapterView. The constructor copies the entries into
 * regionsArray, so later changes to the passed list do not change the rows. getView builds each
 * row from that copy, setting the name and the logo.
 */
package com.calletia.app.android.presentation.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.RegionModel
import com.calletia.app.android.util.setRegionLogo

class RegionAdapter(context: Context, region : List<RegionModel>) : BaseAdapter()
{
    var context     : Context
    var region : List<RegionModel>
    var regionsArray    : ArrayList<RegionModel> = ArrayList<RegionModel>()
    var inflator     : LayoutInflater?  = null

    init {
        this.context         = context
        this.region     = region
        this.inflator     = LayoutInflater.from(this.context)
        this.regionsArray.addAll(this.region)
    }


    /**
     * A new row is inflated on every call and convertView is never used. A null image is passed to
     * setRegionLogo as "".
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val holder = inflator?.inflate(R.layout.region_item_layout,null)

        val title = holder!!.findViewById(R.id.item_name) as TextView
        val image = holder.findViewById(R.id.region_imageView) as ImageView
        title.text = regionsArray[position].name
        image.setRegionLogo(regionsArray[position].image ?:"")

        return holder
    }

    override fun getItem(position: Int): Any? {

        // No item is returned, so the row data can only be read from regionsArray by position.
        return null
    }

    override fun getItemId(position: Int): Long {

        // The ID equals the position, e.g. position 3 gives 3L.
        return (position * 1).toLong()
    }

    override fun getCount(): Int {

        // Counts the copy, so it matches the indices that getView reads.
        return regionsArray.count()
    }

}
