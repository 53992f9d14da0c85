package com.calletia.app.android.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData whose values are delivered once each (snackbar messages, print requests), so they are
 * not shown again when a screen subscribes anew. Every observer registered when a value is set gets
 * it (a base screen's snackbar and a subclass's own observer alike); a later observer gets only a
 * value no observer has had yet.
 */
class SingleEvent<T> : MutableLiveData<T>() {

    private var version = 0
    private var delivered = 0

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new observer starts at the last delivered version. It skips a value someone has
        // already had and receives one no observer has had yet.
        var seen = delivered
        super.observe(owner, Observer { t ->
            if (seen != version) {
                // Each wrapper keeps its own seen, so every observer active at setValue receives
                // the value once.
                seen = version
                delivered = version
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // Raised before super.setValue, which dispatches to active observers at once, and they
        // compare against it.
        version++
        super.setValue(value)
    }
}
