/*
 * Supplies a ViewPager with one DescriptionTextFragment per Description and uses each
 * description's title as its page title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page is resumed. Returning POSITION_UNCHANGED keeps existing pages in place on
 * notifyDataSetChanged.
 */
package com.calletia.app.android.presentation.addcard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.calletia.app.android.data.model.Description

class ProductDescriptionsPagerAdapter(
    val fragmentManager: FragmentManager,
    val context: Context?,
    val descriptions: List<Description>
) : FragmentPagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return descriptions.size
    }

    /**
     * Called only when the pager has no fragment for this position yet, so each page is built once
     * from its description text.
     */
    override fun getItem(position: Int): Fragment {
        return DescriptionTextFragment.newInstance(
            descriptions[position].description
        )
    }

    override fun getPageTitle(position: Int): CharSequence {
        return descriptions[position].title
    }

    companion object {
        private const val TAG = "ProductDescriptionsPage"
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_UNCHANGED
    }
}
