package com.calletia.app.android.presentation.home

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.CatalogLink
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Pagination
import com.calletia.app.android.data.model.PaginationModel
import com.calletia.app.android.data.model.Permissions
import com.calletia.app.android.data.model.ProductDetail
import com.calletia.app.android.data.model.QRScanProduct
import com.calletia.app.android.data.model.RegionModel
import com.calletia.app.android.data.model.SubUser
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketIsEmpty
import com.calletia.app.android.presentation.base.InitialObject
import io.reactivex.rxkotlin.subscribeBy

/**
 * The home shell: loads the account data (Initial) on entry and publishes it to the whole app
 * through InitialObject, shapes the bottom navigation (permissions, sub-user rights, whether only
 * physical cards are sold), keeps the catalogue region, and serves the customer QR flow (catalogue
 * link check, product details).
 */
class HomeViewModel(
    private val repository: UserRepository,
    private val pref: UserPreference?,
    // Accepted for HomeViewModelFactory; nothing here needs a context, and an activity passed in
    // must not be kept by a view model.
    @Suppress("UNUSED_PARAMETER") context: Context?
) : BaseViewModel() {

    private val TAG = HomeViewModel::class.java.simpleName

    /**
     * Read once, when the view model is created; a token stored afterwards is not seen here.
     */
    private val token: String = pref?.getValue("TKN", "") ?: ""

    private var started = false

    /** Set once the account load has answered (either way) and the access data was published. */
    private var accessPublished = false

    private val _menuState = MutableLiveData(MenuState.EGIFT)
    /** Which gift mode the home buttons show; every emission rebuilds the bottom navigation. */
    val menuState: LiveData<MenuState> get() = _menuState

    private val _permissions = MutableLiveData<List<Permissions>?>()
    /** The panel permissions of the loaded account (null: no restriction). */
    val permissions: LiveData<List<Permissions>?> get() = _permissions

    private val _subUserPermissions = MutableLiveData<SubUser>()
    /** The rights of the signed-in sub-user; only set when the account is a sub-user. */
    val subUserPermissions: LiveData<SubUser> get() = _subUserPermissions

    private val _basketIsEpmty = MutableLiveData<Boolean>()
    /** Mirrors BasketIsEmpty: true when the catalogue has at most one category (physical cards only). */
    val basketIsEpmty: LiveData<Boolean> get() = _basketIsEpmty

    private val _catalogLink = MutableLiveData<CatalogLink?>()
    /** The account's first catalogue link, which a scanned QR slug must match. */
    val catalogLink: LiveData<CatalogLink?> get() = _catalogLink

    private val _productResult = MutableLiveData<List<ProductDetail?>>()
    /** Details of the products of a scanned QR code. */
    val productResult: LiveData<List<ProductDetail?>> get() = _productResult

    private val _regionsList = MutableLiveData<List<RegionModel>>()
    val regionsList: LiveData<List<RegionModel>> get() = _regionsList

    private val _regionsLogo = MutableLiveData<String>()
    /** Image URL of the chosen catalogue region ("" when none is chosen). */
    val regionsLogo: LiveData<String> get() = _regionsLogo

    private val _criicalError = MutableLiveData<Boolean>()
    /**
     * Never set here: MainActivity already sends the user to login on the app-wide critical and
     * no-permission errors, and a second route from home would add the login screen twice.
     */
    val criicalError: LiveData<Boolean> get() = _criicalError

    private val _initial = MutableLiveData<Initial>()
    /** The latest account data, whoever loaded it. */
    val initial: LiveData<Initial> get() = _initial

    /**
     * Subscribes to the app-wide basket-mode and account streams once, shows the stored
     * region logo and loads the account data. Later calls (a recreated view) change nothing.
     */
    override fun <T> start(input: T) {
        super.start(input)
        // Without this guard a recreated view would subscribe to both streams again and reload the
        // account.
        if (started) return
        started = true

        // LiveData.setValue must run on the main thread, so these streams must emit on it.
        subscriptions.add(
            BasketIsEmpty.subscribe().subscribeBy(
                onError = { Log.e(TAG, "BasketIsEmpty: ${it.message}") },
                onNext = { _basketIsEpmty.value = it }
            )
        )
        // InitialObject emits whenever any screen publishes account data, including the value set
        // in loadInitial, so initial always follows the latest.
        subscriptions.add(
            InitialObject.subscribe().subscribeBy(
                onError = { Log.e(TAG, "InitialObject: ${it.message}") },
                onNext = { _initial.value = it }
            )
        )

        getRegionLogo()
        loadInitial()
    }

    /**
     * GET customers/initial/. The result goes to InitialObject (so menu, wallet, basket and the
     * other screens see it) and shapes the navigation: panel permissions, and sub-user rights when
     * present. On failure the navigation is still shaped (no restriction) so the home screen opens,
     * and the error is shown.
     */
    private fun loadInitial() {
        showProgressBar()
        repository.initial(token, object : UserRepository.LoadDataCallback<Initial> {
            override fun onDataLoaded(response: Initial) {
                hideProgressBar()
                // Published before the permissions are emitted, so code reacting to them finds the
                // new account in InitialObject.
                InitialObject.setInitial(response)
                // Set before permissions are emitted, so a mode switch triggered by that emission
                // republishes instead of returning early.
                accessPublished = true
                _permissions.value = response.panelPermissions
                // With no sub-user the previous rights are kept, not cleared.
                response.subUser?.let { _subUserPermissions.value = it }
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                showError(message)
                accessPublished = true
                // null means no restriction, so every section stays reachable after a failed load.
                _permissions.value = null
            }
        })
    }

    /** GET locations/country/?only_region=true; the list goes to regionsList for the region picker. */
    fun getRegions() {
        showProgressBar()
        repository.getRegions(token, object : UserRepository.LoadDataCallback<PaginationModel<RegionModel>> {
            override fun onDataLoaded(response: PaginationModel<RegionModel>) {
                hideProgressBar()
                // Null results give an empty list, so the picker is cleared rather than left
                // stale.
                _regionsList.value = response.results.orEmpty()
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                showError(message)
            }
        })
    }

    /**
     * Stores the chosen catalogue region: its id in "region_id" (-1 for "All", whose id is null) and
     * its image in "region_logo".
     */
    fun saveRegion(id: Int?, image: String?) {
        // -1 is the marker for "All"; EGiftSearchViewModel.region() turns it back into null.
        pref?.putValue("region_id", id ?: -1)
        pref?.putValue("region_logo", image ?: "")
    }

    /** Publishes the stored region image to regionsLogo. */
    fun getRegionLogo() {
        // Only reads the preference. saveRegion does not publish, so call this after saving to
        // show the new logo.
        _regionsLogo.value = pref?.getValue("region_logo", "") ?: ""
    }

    /** GET cards/catalog_links/; the first link (or null when there is none) goes to catalogLink. */
    fun getCatalogLinks() {
        showProgressBar()
        repository.getCatalogLinks(token, object : UserRepository.LoadDataCallback<Pagination<CatalogLink>> {
            override fun onDataLoaded(response: Pagination<CatalogLink>) {
                hideProgressBar()
                _catalogLink.value = response.results?.firstOrNull()
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                showError(message)
            }
        })
    }

    /** GET cards/products/{id}/ for every scanned product; the details go to productResult. */
    fun getProductsDetail(products: List<QRScanProduct>) {
        // No request for an empty scan; observers still get an empty list.
        if (products.isEmpty()) {
            _productResult.value = emptyList()
            return
        }
        showProgressBar()
        repository.getProductDetail(token, products, object : UserRepository.LoadDataCallback<List<ProductDetail>> {
            override fun onDataLoaded(response: List<ProductDetail>) {
                hideProgressBar()
                _productResult.value = response
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                showError(message)
            }
        })
    }

    /**
     * Switches the home buttons to e-gift mode. The fragment rebuilds the bottom navigation on the
     * new state; the access data is published again so it selects a section anew.
     */
    fun prepareEGiftMode() {
        _menuState.value = MenuState.EGIFT
        republishAccess()
    }

    /** Switches the home buttons to physical-card mode; see prepareEGiftMode. */
    fun preparePhysicalGiftMode() {
        _menuState.value = MenuState.RESELLER
        republishAccess()
    }

    private fun republishAccess() {
        // Only once the account load has answered; before that the load itself publishes them.
        if (!accessPublished) return
        // Setting the same value again makes LiveData notify its observers once more, which
        // rebuilds the navigation.
        _permissions.value = _permissions.value
        // Re-sent only when a sub-user was loaded.
        _subUserPermissions.value?.let { _subUserPermissions.value = it }
        // Only true is sent again; a false value is left as it is.
        _basketIsEpmty.value?.let { if (it) _basketIsEpmty.value = it }
    }

    private fun showError(message: ApiError) {
        when (message) {
            is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
            is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
        }
    }
}
