package com.calletia.app.android.util

import androidx.core.widget.NestedScrollView

/**
 * Scroll listener for a list that sits inside a NestedScrollView (so the RecyclerView itself never
 * scrolls). When the user scrolls down to the bottom of the scroll view, loadMoreItems is called,
 * unless a page is already loading or the last page has been reached.
 */
abstract class PaginationNestedScrollViewScrollListener : NestedScrollView.OnScrollChangeListener {

    /**
     * Once this is true, loadMoreItems is never called again, however far the user scrolls.
     */
    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only downward movement can reach the end of the content.
        if (scrollY <= oldScrollY) return
        // The last child is taken as the content. With no child there is nothing to measure, and
        // the event is ignored.
        val content = v.getChildAt(v.childCount - 1) ?: return
        // The bottom is reached when the visible window's lower edge meets the content's height,
        // e.g. content 2000 px, window 800 px: scrollY 1200 is the end.
        val reachedBottom = scrollY + v.measuredHeight >= content.measuredHeight - BOTTOM_THRESHOLD_PX
        // The flags are read on every scroll event, so isLoading() has to turn true inside
        // loadMoreItems, or one fling asks for several pages.
        if (reachedBottom && !isLoading() && !isLastPage()) {
            loadMoreItems()
        }
    }

    /**
     * With the 4 px margin, the example above already triggers at scrollY 1196 (1196 + 800 ≥
     * 1996).
     */
    companion object {
        /** Starts the next page slightly before the very end so the list does not stall. */
        private const val BOTTOM_THRESHOLD_PX = 4
    }
}
