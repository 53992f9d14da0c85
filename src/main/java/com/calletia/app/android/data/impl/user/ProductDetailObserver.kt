/*
 * Gathers ProductDetail bodies from a stream of Retrofit responses into a list the caller
 * supplies, then reports that list once the stream completes. onNext appends each non-null body,
 * and onComplete hands the accumulated list to onDataLoaded. onError reports an ApiError instead,
 * so for a given stream the callback hears of either the list or the failure.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.R
import com.calletia.app.android.data.model.ProductDetail
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import io.reactivex.observers.DisposableObserver
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.Response

class ProductDetailObserver(
    private val callback: UserRepository.LoadDataCallback<List<ProductDetail>>,
    private val productList: ArrayList<ProductDetail>
) : DisposableObserver<Response<ProductDetail>>() {

    /**
     * Connection and unknown-host failures map to NETWORK_EEROR and anything else maps to
     * INTERNAL_ERROR. Both cases carry the same string resource.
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
        callback.onDataLoaded(productList)
    }

    /**
     * A null body, as Retrofit returns for an unsuccessful response, is skipped silently.
     */
    override fun onNext(t: Response<ProductDetail>) {
        t.body()?.let { productList.add(it) }

    }

}
