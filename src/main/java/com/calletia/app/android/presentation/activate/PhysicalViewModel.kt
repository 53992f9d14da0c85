/*
 * Mirrors the BasketIsEmpty stream into a LiveData flag that starts at false, so observers get a
 * value before the first emission.
 */
package com.calletia.app.android.presentation.activate

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketIsEmpty
import io.reactivex.rxkotlin.subscribeBy

class PhysicalViewModel  : BaseViewModel() {

    private val _basketIsEpmty = MutableLiveData<Boolean>(false)

    val basketIsEpmty: LiveData<Boolean> get() = _basketIsEpmty


    companion object {
        const val TAG = "ActivateViewModel"
    }

    init {
        // Each emitted value overwrites the flag, and errors are only logged, which leaves the
        // last value in place. setValue must run on the main thread, so the stream has to emit
        // there.
        subscriptions.add(BasketIsEmpty
            .subscribe()
            .subscribeBy(
                onError = { Log.e(TAG, "BasketIsEmpty " + it.message) },
                onComplete = {},
                onNext = {
                    _basketIsEpmty.value = it
                })
        )
    }
}
