package com.calletia.app.android.util

/**
 * A LiveData whose values are delivered once each (snackbar messages, print requests), so they are
 * not shown again when a screen subscribes anew.
 */
class SingleEvent<T> : SingleLiveEvent<T>()
