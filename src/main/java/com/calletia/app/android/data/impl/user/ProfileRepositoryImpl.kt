/*
 * Loads the user profile through the APIs service and passes it to a callback on the main thread,
 * using the same IO-then-main-thread RxJava chain. The service is created on first use from
 * ServiceGenerator together with the stored preference.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Profile
import com.calletia.app.android.data.remote.APIs
import com.calletia.app.android.data.remote.DisposeObservable
import com.calletia.app.android.data.remote.ServiceGenerator
import com.calletia.app.android.data.repository.ProfileRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProfileRepositoryImpl(val pref: UserPreference?) : ProfileRepository {

    /**
     * Lazy, so ServiceGenerator runs only at the first getProfile call; a null pref is passed
     * through as is.
     */
    private val api: APIs by lazy {
        ServiceGenerator.createService(APIs::class.java, pref)
    }
    override fun getProfile(
        token: String,
        callback: ProfileRepository.LoadDataCallback<Profile>
    ): Disposable {
        // The raw token gets a "Bearer " prefix here, so "abc" becomes "Bearer abc"; a token that
        // already has the prefix would get it twice.
        return api.getProfile("Bearer $token")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<Profile>({
                callback.onDataLoaded(it)
            }, {
                callback.onDataNotAvailable(it)
            }))
    }

}
