/*
 * Supplies a two-page pager. Page 0 is a new CodeFragment with a "position" argument of 2, and
 * page 1 is the fragment the navigator returns for the bulk category. Titles come from string
 * resources and are null when no context was given.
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

class ActivateSingleAndBulkPagerAdapter(val fragmentManager: FragmentManager, val context: Context?,
                                        val navigator: NavigatorController
) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {

        when(position){
            0 -> {
                return CodeFragment::class.java.newInstance().apply {
                    arguments = bundleOf("position" to 2)
                }
            }
            else -> {
                // Any position other than 0 lands here, and getCount limits that to 1. The
                // navigator gets this fragment manager and the R.id.root container.
                return navigator.getBulkCategory(fragmentManager, R.id.root)
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            0 -> context?.getString(R.string.single)
            else -> context?.getString(R.string.bulk)
        }
    }
}
