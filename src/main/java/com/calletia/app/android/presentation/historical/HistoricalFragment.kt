package com.calletia.app.android.presentation.historical

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calletia.app.android.R
import com.calletia.app.android.databinding.FragmentPhysicalBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.cryptolist.CryptoListFragment
import com.calletia.app.android.presentation.history.HistoryFragment
import com.calletia.app.android.presentation.order.OrderFragment

/**
 * The Orders section of the home screen: tabs for the digital orders (OrderFragment), the physical
 * card transactions (HistoryFragment) and the crypto orders (CryptoListFragment). It reuses the tab
 * + pager layout of the activate section (fragment_physical); the hub itself loads nothing, so it
 * has the plain BaseViewModel.
 */
class HistoricalFragment : BaseFragment<BaseViewModel, FragmentPhysicalBinding>() {

    override var CLASS_NAME: String = HistoricalFragment::class.java.simpleName
    override val layoutId: Int = R.layout.fragment_physical
    override var title: String = ""
    override val toolbar: Toolbar? = null

    /**
     * The hub loads nothing, so it has no progress bar of its own.
     */
    override val progressBar: ProgressBar? = null

    var navigator: NavigatorController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TabLayout listens for adapter changes on the pager, so the tabs fill in when the adapter
        // is set on the next line.
        binding.tabLayout.setupWithViewPager(binding.pager)
        // Pages belong to childFragmentManager, so they live and die with this fragment. navigator
        // is read here, so it must be set before the view is created.
        binding.pager.adapter = HistoricalPagerAdapter(childFragmentManager, context, navigator)
    }

    /**
     * The three history pages; each page gets the hub's navigator for its detail, resend and help
     * screens.
     */
    private class HistoricalPagerAdapter(
        fragmentManager: FragmentManager,
        private val context: Context?,
        private val navigator: NavigatorController?
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment = when (position) {
            DIGITAL -> OrderFragment().apply {
                arguments = Bundle()
                navigator = this@HistoricalPagerAdapter.navigator
            }
            // This page gets no navigator.
            PHYSICAL -> HistoryFragment().apply {
                arguments = Bundle()
            }
            else -> CryptoListFragment().apply {
                arguments = Bundle()
                navigator = this@HistoricalPagerAdapter.navigator
            }
        }

        override fun getCount(): Int = PAGE_COUNT

        /** The pages are named after the home sections they belong to. */
        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            // Without a context the title is null and the tab shows no label.
            DIGITAL -> context?.getString(R.string.menu_title_actionE_home)
            PHYSICAL -> context?.getString(R.string.menu_title_action)
            else -> context?.getString(R.string.menu_title_actionE_crypto)
        }

        companion object {
            private const val DIGITAL = 0
            private const val PHYSICAL = 1
            /**
             * Must match the branches of getItem and getPageTitle, which handle 0, 1 and
             * everything else.
             */
            private const val PAGE_COUNT = 3
        }
    }
}
