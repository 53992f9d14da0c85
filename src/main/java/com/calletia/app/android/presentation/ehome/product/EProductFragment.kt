/*
 * Shows a paged list of e-gift products for one category and mode, built from the pages the view
 * model publishes in electronicProducts. onCreate installs a view model factory backed by the user
 * repository. onViewCreated runs only when modeType was set: it passes mode and category to the
 * view model, requests the first page, wires the adapter and observes three LiveData streams. Each
 * page is expanded into one entry per suggestion plus an optional writable-price entry, appended
 * to completeProductResultList and republished through productResult to the adapter. Reaching the
 * list's end requests the next page, and tapping an item opens a screen chosen by its cardType.
 */
package com.calletia.app.android.presentation.ehome.product

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.ElectronicProduct
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentEproductBinding
import com.calletia.app.android.presentation.addcard.AddToCardDialog
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.util.EProductViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class EProductFragment : BaseFragment<EProductViewModel, FragmentEproductBinding>() {

    /**
     * Lazy, so the context is read on first use in onCreate, when the fragment is attached; a null
     * context or preference is passed to getInstance as is.
     */
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }
    val TAG = EProductFragment::class.java.simpleName
    override var CLASS_NAME = EProductFragment::class.java.simpleName
    override val layoutId: Int
        get() = R.layout.fragment_eproduct
    override var title: String = context?.getString(R.string.ehome) ?: ""
    override var toolbar: Toolbar? = null
    /**
     * Looked up on every access, so it works only while the fragment's view exists; requireView
     * throws otherwise.
     */
    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)

    private val onBasketListener = View.OnClickListener {
        navigator?.gotoBasket()
    }

    /**
     * cardType 2 opens the add-to-card dialog and 1, 3 or 4 open bulk activation; a null or any
     * other cardType does nothing.
     */
    private val onEGfiftListener = object : EGiftClickListener {
        override fun onFavouriteClicked(eGift: EGift) {
            viewModel.addToFavourite(eGift)
        }

        override fun onEGiftClicked(eGift: EGift) {
            if (eGift.cardType?.toInt() == 2) {
                showAddToCardDialog(eGift)
            } else if (eGift.cardType?.toInt() == 1 || eGift.cardType?.toInt() == 3 || eGift.cardType?.toInt() == 4) {
                showActivateBulkCardDialog(eGift)
            }
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Upward scrolls and scrolls where the list cannot move further in that direction are
            // ignored.
            if (dy < 0 || !recyclerView.canScrollVertically(dy)) return
            val listLayoutManager = binding.rvEGift.layoutManager as? LinearLayoutManager
            if (listLayoutManager != null) {
                val visibleItemCount = listLayoutManager.childCount
                val totalItemCount = listLayoutManager.itemCount
                val pastVisibleItems = listLayoutManager.findFirstVisibleItemPosition()

                // Load the next page once the last item becomes visible
                if (visibleItemCount != totalItemCount) {
                    if ((pastVisibleItems + visibleItemCount) == totalItemCount) {
                        // Uses the same is_bulk flag as the first load; it is false when the
                        // arguments or the key are missing.
                        viewModel.getItems(arguments?.getBoolean("is_bulk") ?: false)
                    }
                }
            }
        }
    }

    private lateinit var adapter: EGiftAdapter
    var navigator: NavigatorController? = null
    var category: ECategory? = null
    var modeType: EHomeType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onViewCreated, which is where this class first uses viewModel.
        viewModelFactory =
            EProductViewModelFactory(
                repository = repository,
                userPreference = context?.appPref()?.userPreference
            )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If modeType was not assigned before the view is created, the whole setup is skipped and
        // the list gets no adapter or observers.
        modeType?.let {
            viewModel.modeType.value = it
            binding.viewModel = viewModel
            viewModel.category = category
            binding.lifecycleOwner = this

            viewModel.start(null)
            viewModel.getItems(arguments?.getBoolean("is_bulk") ?: false)

            // The adapter must exist before the observers below, because they call it.
            setupRvElectronicGifts()
            viewModel.updatedEGift.observe(viewLifecycleOwner, Observer {
                adapter.itemChanged(it)
            })
            viewModel.productResult.observe(viewLifecycleOwner, Observer {
                adapter.swapData(it)
            })
            viewModel.electronicProducts.observe(
                viewLifecycleOwner,
                Observer<ElectronicProduct> { t ->
                    t?.results?.takeIf {
                        it.isEmpty()
                    }?.let {
                        viewModel.noResult.set(true)
                    } ?: t.results?.let {
                        viewModel.noResult.set(false)
                        val tmp = arrayListOf<EGift>()
                        t.results.forEach { eGift ->
                            eGift.showBuyingPrice =
                                (viewModel.initialSubject.value as? Initial)?.profile?.showBuyingPrice
                            // Each suggestion becomes its own list entry
                            eGift.suggestions?.let {
                                if (!it.isNullOrEmpty()) {
                                    it.forEach { suggestion ->

                                        if (viewModel.modeType.value == EHomeType.FAVOURITE) {
                                            // In FAVOURITE mode only suggestions with isFavorite
                                            // == false are dropped, so a null flag is kept;
                                            // return@forEach moves on to the next suggestion.
                                            if (suggestion.isFavorite == false) return@forEach
                                        }
                                        // Each entry starts from eGift.copy() with the
                                        // suggestion's fields laid over it. A missing priceFix
                                        // falls back to the product's own value and missing
                                        // availableCards to 0. The price cannot be edited.
                                        val tmpSuggestion = eGift.copy().let { e ->
                                            e.suggestionId = suggestion.id
                                            e.suggestionTitle = suggestion.title
                                            e.suggestionUpc = suggestion.upc
                                            e.suggestionPriceFix = suggestion.priceFix ?: eGift.priceFix
                                            e.showingPrice = suggestion.showingPrice
                                            e.availableCardsText = suggestion.availableCardsText
                                            e.availableCards = suggestion.availableCards ?: 0
                                            e.price = suggestion.price
                                            e.isFavorite = suggestion.isFavorite
                                            e.canWritePrice = false
                                            e
                                        }
                                        tmp.add(tmpSuggestion)
                                    }
                                }
                            }
                            // A price range adds an entry where the user enters the amount
                            if (eGift.priceMin != eGift.priceMax && eGift.hideRange != true) {
                                if (viewModel.modeType.value != EHomeType.FAVOURITE) {
                                    val tmpSuggestion = eGift.copy().let { e ->
                                        e.canWritePrice = true
                                        // Entries where preOrder is false get the not-available
                                        // text as their availability label.
                                        if (!e.preOrder) {
                                            e.availableCardsText =
                                                getString(R.string.pre_order_not_available)
                                        }
                                        e
                                    }
                                    tmp.add(tmpSuggestion)
                                }
                            }
                        }
                        // Appended, not replaced, so entries from successive pages accumulate in
                        // arrival order.
                        viewModel.completeProductResultList.addAll(tmp)
                    }
                    t.next.let {
                        // A missing next link is stored as an empty string.
                        viewModel.fetchUrl = it ?: ""
                    }
                    // Republishes the whole accumulated list even when the page was empty; the
                    // productResult observer then swaps it into the adapter.
                    viewModel.productResult.value = viewModel.completeProductResultList
                })
        }
    }

    fun showAddToCardDialog(eGift: EGift) {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag(AddToCardDialog.CLASS_NAME)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // A new dialog is created only when none is registered under this tag, so a repeated tap
        // does not stack a second one.
        val fragmentAddToCard = childFragmentManager.findFragmentByTag(AddToCardDialog.CLASS_NAME)
        if (fragmentAddToCard == null) {
            val dialogFragment = AddToCardDialog.newInstance(eGift)
            dialogFragment.navigatorController = navigator
            dialogFragment.show(childFragmentManager, AddToCardDialog.CLASS_NAME)
        }
    }

    private fun showActivateBulkCardDialog(eGift: EGift) {
        val ft = childFragmentManager.beginTransaction()
        // The bulk activation screen goes into this fragment's root container through the child
        // fragment manager, so it lives inside this fragment.
        navigator?.gotoBulkActivate(
            fragmentManager = childFragmentManager,
            container = binding.root.id,
            eGift = eGift
        )
    }

    private fun setupRvElectronicGifts() {
        adapter = EGiftAdapter(onEGfiftListener)
        binding.rvEGift.adapter = adapter
        // The listener is attached in onViewCreated, so it only requests more pages for the list
        // in the current view.
        requireView().findViewById<RecyclerView>(R.id.rv_eGift)
                .addOnScrollListener(onScrollListener)
    }
}
