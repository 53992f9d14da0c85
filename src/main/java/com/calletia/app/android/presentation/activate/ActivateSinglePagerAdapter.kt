/*
 * Supplies a one-page pager whose only page is a fresh CodeFragment with a "position" argument of
 * 2, titled with R.string.single.
 */
package com.calletia.app.android.presentation.activate

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calletia.app.android.R
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.code.CodeFragment
import org.jetbrains.anko.bundleOf

class ActivateSinglePagerAdapter(val fragmentManager: FragmentManager, val context: Context?,
                                        val navigator: NavigatorController
) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
            // The position is ignored because getCount returns 1. The fragment is built by
            // reflection through its no-argument constructor.
            return CodeFragment::class.java.newInstance().apply {
                arguments = bundleOf("position" to 2)
            }
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context?.getString(R.string.single)
    }
}
