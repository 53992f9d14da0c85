/*
 * Gathers SuggestionDetail bodies from a stream of Retrofit responses into a list the caller
 * supplies, then reports that list once the stream completes. onNext appends each non-null body,
 * and onComplete passes the accumulated list to onDataLoaded. onError reports an ApiError instead,
 * so for a given stream the callback learns of either the list or the failure.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.R
import com.calletia.app.android.data.model.SuggestionDetail
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import io.reactivex.observers.DisposableObserver
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.Response

class SuggestionDetailObserver(
    private val callback: UserRepository.LoadDataCallback<List<SuggestionDetail>>,
    private val suggestionList: ArrayList<SuggestionDetail>
) : DisposableObserver<Response<SuggestionDetail>>() {

    /**
     * Unknown-host and connection failures map to NETWORK_EEROR and every other throwable maps to
     * INTERNAL_ERROR. Both cases use the same message resource.
     */
    override fun onError(e: Throwable) {
        callback.onDataNotAvailable(
            when (e) {
                is UnknownHostException, is ConnectException -> {
                    ApiError.ErrorResourceMessage(
                        ApiError.ErrorStatus.NETWORK_EEROR,
                        R.string.something_went_wrong
                    )
                }
                else -> {
                    ApiError.ErrorResourceMessage(
                        ApiError.ErrorStatus.INTERNAL_ERROR,
                        R.string.something_went_wrong
                    )
                }
            }
        )
    }

    override fun onComplete() {
        callback.onDataLoaded(suggestionList)
    }

    /**
     * A null body, as Retrofit gives for an unsuccessful response, is dropped without notice.
     */
    override fun onNext(t: Response<SuggestionDetail>) {
        t.body()?.let { suggestionList.add(it) }

    }

}
