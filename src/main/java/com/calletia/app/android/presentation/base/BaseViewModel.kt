/*
 * Shared view-model state for screens: observable flags for loading, progress, network errors and
 * empty results, plus dialog and snackbar events. It also holds one CompositeDisposable whose
 * subscriptions are cleared when the view model is cleared.
 */
package com.calletia.app.android.presentation.base

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calletia.app.android.util.SingleEvent
import io.reactivex.disposables.CompositeDisposable
import kotlin.Pair

open class BaseViewModel: ViewModel() {
    private val TAG = BaseViewModel::class.java.simpleName


    val noResult = ObservableField<Boolean>()

    val networkError = ObservableField<Boolean>()

    val loading = MutableLiveData<Boolean>()

    val showProgress = MutableLiveData<Boolean>()
    val showMessageDialog = MutableLiveData<Pair<Int, String>>()
    val showResourceDialog = MutableLiveData<Pair<Int, Int>>()

    val showLoadingDialog = MutableLiveData<Pair<String, String>>()

    val snackBarStringMessage = SingleEvent<Pair<Boolean, String>>()
    val snackBarIntMessage = SingleEvent<Pair<Boolean, Int>>()

    val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Sets starting values so observers see false rather than null.
     */
    init {
        showProgress.value = false
        networkError.set(false)
        loading.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added by subclasses, so none of them outlives the view
        // model.
        subscriptions.clear()
    }

    fun showProgressBar() {
        showProgress.value = true
    }

    fun hideProgressBar() {
        showProgress.value = false
    }

    fun showConnectionError() {
        // The progress bar is hidden first, so the spinner and the error state are never shown
        // together.
        hideProgressBar()
        networkError.set(true)
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    open fun tryAgainFunction() {

    }

    fun hideConnectionError() {
        networkError.set(false)
    }

    /**
     * Does nothing by default; subclasses may override it to receive their input.
     */
    open fun <T> start(input: T) {

    }

}
