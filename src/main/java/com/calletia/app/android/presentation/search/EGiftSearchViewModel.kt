package com.calletia.app.android.presentation.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.ElectronicProduct
import com.calletia.app.android.data.model.FavouriteProduct
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import io.reactivex.subjects.BehaviorSubject

/**
 * Searches the digital products of the chosen region page by page. Every product becomes one row
 * per suggestion (fixed price, can be marked favourite) plus, for a ranged product that does not
 * hide its range, one free-amount row, as in the category product list. The rows are bound to the
 * list through productResult; noResult tells that a search found nothing.
 */
class EGiftSearchViewModel(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {

    private val token: String = pref?.getValue("TKN", "") ?: ""

    private val initialSubject: BehaviorSubject<Initial> = InitialObject.subscribe()

    private val results = mutableListOf<EGift>()

    private val _productResult = MutableLiveData<List<EGift>>()
    val productResult: LiveData<List<EGift>> get() = _productResult

    private val _updatedEGift = MutableLiveData<Pair<EGift, Int>>()
    /** A row whose favourite state changed, with its position in productResult. */
    val updatedEGift: LiveData<Pair<EGift, Int>> get() = _updatedEGift

    private var searchText = ""
    /** Next page of the current search; "" when there is none (or no search yet). */
    private var fetchUrl = ""
    /** Counts searches, so a page that arrives after a newer search started is dropped. */
    private var searchGeneration = 0

    /** Starts a new search for the text, replacing the rows of the previous one. */
    fun setupNewSearch(text: String) {
        // Incremented first, so callbacks of the previous search still in flight are dropped.
        searchGeneration++
        searchText = text.trim()
        results.clear()
        // A copy is published so the list the adapter holds does not change as results grows;
        // DiffUtil compares old and new lists.
        _productResult.value = results.toList()
        noResult.set(false)
        // The old search's callback returns early and never clears loading, so it is reset here or
        // the new search would be blocked.
        loading.value = false
        // Blank text sends no request: the list stays empty and noResult stays false.
        fetchUrl = if (searchText.isEmpty()) "" else SEARCH_URL
        getResults()
    }

    /** Loads the next page of the current search; does nothing while loading or after the last page. */
    fun getResults() {
        if (loading.value == true || fetchUrl.isBlank()) return
        val generation = searchGeneration
        // Taken before the request; any rows already loaded mean this is a later page.
        val firstPage = results.isEmpty()
        loading.value = true
        showProgressBar()
        repository.searchOnProducts(token, fetchUrl, searchText, region(), object : UserRepository.LoadDataCallback<ElectronicProduct> {
            override fun onDataLoaded(response: ElectronicProduct) {
                // A page from an older search is dropped without touching loading or the rows of
                // the new search.
                if (generation != searchGeneration) return
                loading.value = false
                hideProgressBar()
                fetchUrl = response.next ?: ""
                val rows = toRows(response.results.orEmpty())
                results.addAll(rows)
                // Only the first page decides noResult; an empty later page does not set it.
                if (firstPage) noResult.set(rows.isEmpty())
                _productResult.value = results.toList()
            }

            override fun onDataNotAvailable(message: ApiError) {
                if (generation != searchGeneration) return
                loading.value = false
                hideProgressBar()
                when (message) {
                    is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                    is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
                }
            }
        })
    }

    /**
     * Adds the row's suggestion to the favourites, or removes it when it already is one, then
     * redraws the row.
     */
    fun addToFavourite(eGift: EGift) {
        val suggestionId = eGift.suggestionId
        if (suggestionId == 0) return
        val wasFavourite = eGift.isFavorite == true
        showProgressBar()
        val callback = object : UserRepository.LoadDataCallback<FavouriteProduct> {
            override fun onDataLoaded(response: FavouriteProduct) {
                hideProgressBar()
                eGift.isFavorite = !wasFavourite
                // Matched by identity, so a different row with equal content is never picked. With
                // -1 nothing is emitted.
                val position = _productResult.value?.indexOfFirst { it === eGift } ?: -1
                if (position >= 0) _updatedEGift.value = eGift to position
                // Gson may leave detail null although the property is declared non-null.
                val detail: String? = response.detail
                if (!detail.isNullOrEmpty()) snackBarStringMessage.value = false to detail
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                when (message) {
                    is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                    is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
                }
            }
        }
        if (wasFavourite) {
            repository.deleteFromFavourite(token, suggestionId, callback)
        } else {
            repository.addToFavourite(token, suggestionId, callback)
        }
    }

    /** The catalogue region chosen on the home screen, or null for all regions. */
    private fun region(): Int? {
        // -1 is stored by HomeViewModel.saveRegion for "All", and is sent as no region.
        val id = pref?.getValue("region_id", -1) ?: -1
        return if (id == -1) null else id
    }

    /** One row per suggestion (each a copy of the product carrying it), plus the free-amount row. */
    private fun toRows(products: List<EGift>): List<EGift> {
        // Read for each page; null while the account data has not been loaded.
        val showBuyingPrice = initialSubject.value?.profile?.showBuyingPrice
        val rows = mutableListOf<EGift>()
        products.forEach { product ->
            product.showBuyingPrice = showBuyingPrice
            product.suggestions.orEmpty().forEach { suggestion ->
                rows.add(product.copy().also { e ->
                    e.suggestionId = suggestion.id
                    e.suggestionTitle = suggestion.title
                    e.suggestionUpc = suggestion.upc
                    // A suggestion without its own fixed price takes the product's.
                    e.suggestionPriceFix = suggestion.priceFix ?: product.priceFix
                    e.showingPrice = suggestion.showingPrice
                    e.availableCardsText = suggestion.availableCardsText
                    // A missing card count is shown as 0.
                    e.availableCards = suggestion.availableCards ?: 0
                    e.price = suggestion.price
                    e.isFavorite = suggestion.isFavorite
                    // false marks a fixed-price row; the free-amount row below has true, so
                    // DiffUtil keeps the two apart.
                    e.canWritePrice = false
                })
            }
            // For example, priceMin 5 and priceMax 50 with hideRange null add a free-amount row.
            // Equal bounds, or hideRange true, add none.
            if (product.priceMin != product.priceMax && product.hideRange != true) {
                rows.add(product.copy().also { it.canWritePrice = true })
            }
        }
        return rows
    }

    companion object {
        /** First page of a search; search text, card type and region are added as query parameters. */
        const val SEARCH_URL = "api/v1/cards/products/"
    }
}
