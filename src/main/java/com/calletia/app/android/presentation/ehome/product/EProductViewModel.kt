package com.calletia.app.android.presentation.ehome.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.ElectronicProduct
import com.calletia.app.android.data.model.FavouriteProduct
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.util.SingleEvent
import io.reactivex.subjects.BehaviorSubject

/**
 * Pages through the products of a category (PRODUCT mode), of a bulk category (bulk tab) or the
 * user's favourites (FAVOURITE mode), and toggles favourites.
 *
 * Each loaded page goes to electronicProducts; EProductFragment turns it into rows (one per
 * suggestion, plus a free-amount row for ranged products), appends them to
 * completeProductResultList, sets fetchUrl from the page's next link and publishes the list in
 * productResult.
 */
class EProductViewModel(
    private val repository: UserRepository,
    private val userPreference: UserPreference?
) : BaseViewModel() {

    /**
     * Read once, when the view model is created; a token stored afterwards is not seen here.
     */
    private val token: String = userPreference?.getValue("TKN", "") ?: ""

    val modeType = MutableLiveData<EHomeType>()

    /** The category whose products are listed; null lists all products (or all favourites). */
    var category: ECategory? = null

    /** Account data, read for the buying-price setting of the rows. */
    val initialSubject: BehaviorSubject<Initial> = InitialObject.subscribe()

    /** All rows loaded so far, in order. */
    val completeProductResultList: MutableList<EGift> = mutableListOf()

    /** The rows the list shows. */
    val productResult = MutableLiveData<List<EGift>>()

    private val _electronicProducts = SingleEvent<ElectronicProduct>()
    /** Each loaded page, delivered once (a recreated view does not append it again). */
    val electronicProducts: LiveData<ElectronicProduct> get() = _electronicProducts

    private val _updatedEGift = MutableLiveData<Pair<EGift, Int>>()
    /** A row whose favourite state changed, with its position in productResult. */
    val updatedEGift: LiveData<Pair<EGift, Int>> get() = _updatedEGift

    /** URL of the next page to load; "" once the last page has been loaded. */
    var fetchUrl: String = ""

    /**
     * Tells "no page requested yet" apart from "last page loaded", since fetchUrl is empty in both
     * cases.
     */
    private var firstPageRequested = false

    /**
     * Loads the next page: the first call loads the first page, later calls follow fetchUrl and do
     * nothing once it is empty or while a page is loading. isBulk selects the bulk product list of
     * the bulk activation tab.
     */
    fun getItems(isBulk: Boolean) {
        // Scrolling can call this again before the page arrives; a second request would append the
        // same page twice.
        if (loading.value == true) return
        if (!firstPageRequested) {
            firstPageRequested = true
            // modeType must be set before the first call. It picks the first URL only once, so a
            // later change of mode does not restart paging.
            fetchUrl = if (modeType.value == EHomeType.FAVOURITE) FAVOURITES_URL else PRODUCTS_URL
        } else if (fetchUrl.isBlank()) {
            return
        }
        // Set before the request, so a repeated call returns at the guard above even if the answer
        // is quick.
        loading.value = true
        showProgressBar()
        val callback = object : UserRepository.LoadDataCallback<ElectronicProduct> {
            override fun onDataLoaded(response: ElectronicProduct) {
                loading.value = false
                hideProgressBar()
                // Also kept here, so paging goes on even if no view received this page.
                fetchUrl = response.next ?: ""
                _electronicProducts.value = response
            }

            override fun onDataNotAvailable(message: ApiError) {
                // fetchUrl is kept, so the next call retries the same page.
                loading.value = false
                hideProgressBar()
                showError(message)
            }
        }
        when {
            // FAVOURITE mode ignores isBulk and the category, so it lists favourites of every
            // category.
            modeType.value == EHomeType.FAVOURITE ->
                repository.getProducts(token, fetchUrl, null, DIGITAL_CARD_TYPE, callback)
            isBulk ->
                repository.getBulkProducts(token, fetchUrl, category?.id, callback)
            else ->
                repository.getProducts(token, fetchUrl, category?.id, DIGITAL_CARD_TYPE, callback)
        }
    }

    /**
     * Adds the row's suggestion to the favourites, or removes it when it already is one. On success
     * the row is updated (updatedEGift); in FAVOURITE mode a removed favourite leaves the list.
     */
    fun addToFavourite(eGift: EGift) {
        val suggestionId = eGift.suggestionId
        // A row without a suggestion (id 0) cannot be a favourite, so nothing is sent.
        if (suggestionId == 0) return
        // Taken before the request, so the callback flips from the state at the tap. A null flag
        // counts as not a favourite.
        val wasFavourite = eGift.isFavorite == true
        showProgressBar()
        val callback = object : UserRepository.LoadDataCallback<FavouriteProduct> {
            override fun onDataLoaded(response: FavouriteProduct) {
                hideProgressBar()
                eGift.isFavorite = !wasFavourite
                if (wasFavourite && modeType.value == EHomeType.FAVOURITE) {
                    // productResult then holds the same list object as completeProductResultList,
                    // so later appends to that list change it too.
                    completeProductResultList.remove(eGift)
                    productResult.value = completeProductResultList
                } else {
                    // Matched by identity, so a different row with equal content is never picked.
                    // With -1 (row no longer shown) nothing is emitted.
                    val position = productResult.value?.indexOfFirst { it === eGift } ?: -1
                    if (position >= 0) _updatedEGift.value = eGift to position
                }
                // Gson may leave detail null although the property is declared non-null.
                val detail: String? = response.detail
                // Sent with false, unlike errors, which showError sends with true.
                if (!detail.isNullOrEmpty()) snackBarStringMessage.value = false to detail
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                showError(message)
            }
        }
        if (wasFavourite) {
            repository.deleteFromFavourite(token, suggestionId, callback)
        } else {
            repository.addToFavourite(token, suggestionId, callback)
        }
    }

    private fun showError(message: ApiError) {
        when (message) {
            is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
            is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
        }
    }

    companion object {
        /** First page of the product list; category and card type are added as query parameters. */
        const val PRODUCTS_URL = "api/v1/cards/products/"

        /** First page of the user's favourite products. */
        const val FAVOURITES_URL = "api/v1/cards/products/?is_favorite=true"

        /** The catalogue sells digital cards (card_type 2), as its categories are loaded. */
        private const val DIGITAL_CARD_TYPE = 2
    }
}
