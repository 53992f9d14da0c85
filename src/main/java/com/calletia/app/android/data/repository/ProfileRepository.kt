/*
 * Declares fetching a Profile for a token, with the outcome reported through this interface's own
 * LoadDataCallback and a Disposable returned.
 */
package com.calletia.app.android.data.repository

import com.calletia.app.android.data.model.Profile
import com.calletia.app.android.data.remote.ApiError
import io.reactivex.disposables.Disposable

interface ProfileRepository {

    interface LoadDataCallback<T> {
        fun onDataLoaded(response: T)
        fun onDataNotAvailable(message: ApiError)
    }

    fun getProfile(token: String, callback: LoadDataCallback<Profile>): Disposable

}
