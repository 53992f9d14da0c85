/*
 * Keeps the category list for the e-gift home screen in LiveData and loads it from the repository
 * only when the screen supplies none. getCategory and getBulkCategory share one list, so whichever
 * fills it first stops the other from fetching. start() initializes the event logger. Its
 * callback, onInitializeResponse, runs checkVersion, which can post an update dialog. Fetch errors
 * go to the inherited snackbar LiveData, and the progress bar is shown before each request and
 * hidden on every outcome.
 */
package com.calletia.app.android.presentation.ehome.category

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.util.EventLogger

class CategoryViewModel(private val repository: UserRepository, private val eventPref: EventPreference?, private val pref : UserPreference?):BaseViewModel() {
    private val TAG = CategoryViewModel::class.java.simpleName
    /**
     * Read once when the view model is built, so every later fetch reuses this value even if the
     * stored preference changes.
     */
    private val token : String = pref?.getValue("TKN","") as String

    private val _basket = MutableLiveData<Map<EGift, Int>>()
    val basket: LiveData<Map<EGift, Int>> get() = _basket

    /**
     * A null value means nothing has been loaded yet; the get methods use this as their only
     * trigger to fetch.
     */
    private var _categoryTree = MutableLiveData<List<ECategory>>()
    val categoryTree: LiveData<List<ECategory>> get() = _categoryTree

    private val _basketCount = MutableLiveData<Int>()
    val basketCount: LiveData<Int> get() = _basketCount

    private val _showUpdateDialog = MutableLiveData<InitializeResponse>()
    val showUpdateDialog: LiveData<InitializeResponse> get() = _showUpdateDialog

    /**
     * Initializes EventLogger with the stored event_log_token (default ""), and its reply arrives
     * in onInitializeResponse.
     */
    override fun <T> start(input:T){
        super.start(input)
        Log.d(TAG, "onStart")
        EventLogger.initialize(eventPref?.getValue("event_log_token","") as String, onInitializeResponse)
    }

    /**
     * A blocked response does nothing here. An error only hides the progress bar and shows no
     * message.
     */
    private val onInitializeResponse = object : UserRepository.LoadDataCallback<InitializeResponse> {
        override fun onDataLoaded(response: InitializeResponse) {
            if (!response.isBlocked){
                // check version
                checkVersion(response)
            }
        }

        override fun onDataNotAvailable(message: ApiError) {
            hideProgressBar()
        }
    }

    /**
     * A non-null input replaces the list with no network call. A null input fetches only while the
     * list is still null, so a second null call made before the first response arrives starts
     * another request.
     */
    fun getCategory(input:List<ECategory>?){
        input?.let { _categoryTree.value = it } ?: run {
            if(_categoryTree.value == null){
                fetchCategory()
            }
        }
    }

    /**
     * Same rule as getCategory, but it fetches from the bulk endpoint.
     */
    fun getBulkCategory(input:List<ECategory>?){
        input?.let { _categoryTree.value = it } ?: run {
            if(_categoryTree.value == null){
                fetchBulkCategory()
            }
        }
    }

    private fun fetchCategory(){
        showProgressBar()
        // A region of -1 is sent as null, so the request has no region; any other id, for example
        // 3, is sent as 3.
        repository.getEGiftCategory(token, if (getRegion()==-1) null else getRegion(),object : UserRepository.LoadDataCallback<List<ECategory>> {
            override fun onDataLoaded(response: List<ECategory>) {
                _categoryTree.value = response
                hideProgressBar()
            }
            override fun onDataNotAvailable(message: ApiError) {
                // Only the two known ApiError kinds produce a snackbar. Any other kind just hides
                // the progress bar.
                if (message is ApiError.ErrorResourceMessage){
                    snackBarIntMessage.value = Pair(true, message.messageId)
                } else if (message is ApiError.ErrorStringMessage){
                    snackBarStringMessage.value = Pair(true, message.message)
                }
                hideProgressBar()
            }
        })
    }

    /**
     * Unlike fetchCategory, this sends no region and hides the progress bar before it posts the
     * result.
     */
    private fun fetchBulkCategory(){
        showProgressBar()
        repository.getBulkCategory(token,object : UserRepository.LoadDataCallback<List<ECategory>> {
            override fun onDataLoaded(response: List<ECategory>) {
                hideProgressBar()
                _categoryTree.value = response
            }
            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                if (message is ApiError.ErrorResourceMessage){
                    snackBarIntMessage.value = Pair(true, message.messageId)
                } else if (message is ApiError.ErrorStringMessage){
                    snackBarStringMessage.value = Pair(true, message.message)
                }
            }
        })
    }

    /**
     * Only a strictly higher server version shows the dialog. A version equal to the constant does
     * nothing, and a version one above it shows the dialog.
     */
    private fun checkVersion(initial:InitializeResponse){
        val currentVersion = 100851
        if (initial.version > currentVersion) {
            hideProgressBar()
            _showUpdateDialog.value = initial
        }
    }

    /**
     * Returns -1 when no region_id is stored, which fetchCategory turns into a request with no
     * region.
     */
    fun getRegion () : Int{
        return pref?.getValue("region_id",-1) as Int
    }
}
