/*
 * Shows a search screen for e-gifts. The user types a query and presses the keyboard's search
 * action, which starts a new search in the view model, and the results fill a RecyclerView.
 * Scrolling to the end asks the view model for the next page. Updates posted to updatedEGift
 * refresh single items in the adapter. Tapping an item either adds it to favourites through the
 * view model or opens an AddToCardDialog that is given this fragment's navigator.
 */
package com.calletia.app.android.presentation.search

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentEgiftSearchBinding
import com.calletia.app.android.presentation.addcard.AddToCardDialog
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.ehome.product.EGiftAdapter
import com.calletia.app.android.presentation.ehome.product.EGiftClickListener
import com.calletia.app.android.util.ESearchViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.hideKeyboard
import com.calletia.app.android.util.extensions.showKeyboard

class EGiftSearchFragment : BaseFragment<EGiftSearchViewModel, FragmentEgiftSearchBinding>() {

    override var CLASS_NAME: String = EGiftSearchFragment::class.java.simpleName
    val TAG: String = EGiftSearchFragment::class.java.simpleName

    private lateinit var adapter: EGiftAdapter

    var navigator: NavigatorController? = null

    override val layoutId: Int = R.layout.fragment_egift_search

    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)

    override val toolbar: Toolbar? = null

    override var title: String = "Search"

    /**
     * Built on first access, which happens in onCreate. If there is no context, null preferences
     * are passed to the repository.
     */
    private val repository: UserRepository by lazy {
        val prefs = getContext()?.appPref()?.userPreference
        return@lazy UserRepositoryImpl.getInstance(prefs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        // The factory gets both the repository and the same user preferences. It is cast so it can
        // be stored as a plain ViewModelProvider.Factory.
        viewModelFactory =
            ESearchViewModelFactory(
                repository,
                context?.appPref()?.userPreference
            ) as ViewModelProvider.Factory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.svSearch.requestFocus()
        binding.svSearch.showKeyboard()
        viewModel.updatedEGift.observe(viewLifecycleOwner, { eGift ->
            adapter.itemChanged(eGift)
        })
        // Returning true consumes the search action. Any other IME action returns false and gets
        // the default handling.
        binding.svSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setupNewSearch(binding.svSearch.text.toString())
                binding.svSearch.hideKeyboard()
                true
            } else false
        }
        // The keyboard is hidden before navigating back, so it does not stay open over the
        // previous screen.
        binding.toolbarLayout.backButton.setOnClickListener {
            binding.toolbarLayout.backButton.hideKeyboard()
            activity?.onBackPressed()
        }
        setupRvElectronicGifts()
    }

    // Requests the next page once the last item becomes visible
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward or zero scrolls that can still move further are checked, so scrolling
            // up never triggers a load.
            if (dy >= 0 && recyclerView.canScrollVertically(dy)) {
                val layoutManager = binding.rvEGift.layoutManager as LinearLayoutManager
                val visibleItem = layoutManager.childCount
                val all = layoutManager.itemCount
                val past = layoutManager.findFirstVisibleItemPosition()
                // Fires when the last visible position reaches the end of the list. For example,
                // with 3 children visible from position 17 and 20 items in total, 17 + 3 = 20, so
                // the next page is requested.
                if ((past + visibleItem) == all) {
                    viewModel.getResults()
                }
            }
        }
    }

    private fun setupRvElectronicGifts() {
        adapter = EGiftAdapter(onEGfiftListener)
        binding.rvEGift.adapter = adapter
        // The scroll listener is attached after the adapter is set.
        requireView().findViewById<RecyclerView>(R.id.rv_eGift)
            .addOnScrollListener(onScrollListener)
    }

    private val onEGfiftListener = object : EGiftClickListener {
        override fun onFavouriteClicked(eGift: EGift) {
            viewModel.addToFavourite(eGift)
        }

        override fun onEGiftClicked(eGift: EGift) {
            showDialog(eGift)
        }
    }

    /**
     * Any dialog already shown under the same tag is removed in the same transaction that shows
     * the new one. Because the transaction is added to the back stack, pressing back reverses it.
     */
    fun showDialog(eGift: EGift) {
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag(AddToCardDialog.CLASS_NAME)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        if (childFragmentManager.findFragmentByTag(AddToCardDialog.CLASS_NAME) == null) {
            val dialogFragment: AddToCardDialog = AddToCardDialog.newInstance(eGift)
            // The navigator may be null if it was never assigned, and it is passed on as is.
            dialogFragment.navigatorController = navigator
            dialogFragment.show(ft, AddToCardDialog.CLASS_NAME)
        }
    }
}
