/*
 * Data-binding adapters for layouts. setItems hands a list to whatever adapter the RecyclerView
 * already has, picking the adapter's swapData by its concrete class. The two image adapters load a
 * URL into an ImageView with Glide, with optional placeholder and error drawables. They differ
 * only in attribute names and in the circle crop used for profile images.
 */
package com.calletia.app.android.presentation.base

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calletia.app.android.R
import com.calletia.app.android.presentation.basket.BasketAdapter
import com.calletia.app.android.presentation.cryptolist.CryptoListAdapter
import com.calletia.app.android.presentation.currencies.CurrenciesAdapter
import com.calletia.app.android.presentation.ehome.category.ECategoryAdapter
import com.calletia.app.android.presentation.ehome.product.EGiftAdapter
import com.calletia.app.android.presentation.history.HistoryAdapter
import com.calletia.app.android.presentation.order.OrderAdapter
import com.calletia.app.android.presentation.scan.SuggestionAdapter
import com.calletia.app.android.presentation.wallet.WalletItemAdapter
import com.calletia.app.android.presentation.wallet.balance.WalletAdapter

class BaseBindings {
    companion object {
        private const val TAG = "ListBindings"

        /**
         * Despite the attribute name, the bound value is the item list, not an adapter; the
         * adapter must be set on the RecyclerView before this runs.
         */
        @BindingAdapter("app:adapter")
        @JvmStatic
        fun <T> setItems(recyclerView: RecyclerView, items: List<T>?) {

            // Branches are tried in order and the first matching adapter class wins; a null
            // adapter, an unlisted adapter class or null items change nothing.
            when (val adapter = recyclerView.adapter) {
                is HistoryAdapter -> if (items != null)  {
                    Log.d(TAG, "histories:[$items]")
                    adapter.swapData(items)}
                is EGiftAdapter -> if (items != null) {
                    adapter.swapData(items)
                }
                is CryptoListAdapter -> if (items != null) {
                    adapter.swapData(items)
                }
                is BasketAdapter -> if (items != null) {
                    adapter.swapData(items)
                }
                is SuggestionAdapter -> if (items != null) {
                    // The cast is unchecked under type erasure, so element types are not verified
                    // here.
                    adapter.swapData(items as MutableList<com.calletia.app.android.data.model.SuggestionBasketModel>)
                }
                is OrderAdapter -> if (items != null) {
                    adapter.swapData(items)
                }
                is WalletItemAdapter -> if (items != null) {
                    // Same unchecked cast as above, narrowing the generic list to the wallet model
                    // list.
                    adapter.swapData(items as List<com.calletia.app.android.data.model.Wallet>)
                }
                is ECategoryAdapter -> if (items != null) {
                    adapter.swapData(items)
                }
                is WalletAdapter -> if (items != null) {
                    adapter.swapData(items)
                }
                is CurrenciesAdapter -> if (items!=null) {
                    adapter.swapData(items)
                }
            }
        }

        /**
         * requireAll = false lets a layout set any subset of the three attributes; unset ones
         * arrive as null.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:loadImage", "app:placeHolder", "app:onLoadingError"], requireAll = false)
        fun setImageResource(view: ImageView, imageUrl: String?, placeholder: Drawable?, onLoadingError: Drawable?) {
            val context = view.context
            var options = RequestOptions()
            // AUTOMATIC lets Glide decide what to keep in its disk cache based on where the image
            // comes from.
            options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // A placeholder also sets ic_placeholder as the error image; with only a placeholder,
            // a failed load shows ic_placeholder.
            placeholder?.apply {
                options = options.placeholder(this)
                options = options.error(R.drawable.ic_placeholder)
            }
            // Runs after the placeholder block, so an explicit error drawable overrides
            // ic_placeholder; with only this set, there is an error image but no placeholder.
            onLoadingError?.apply { options = options.error(this) }
            // The options become the default for the request manager of this context, then
            // imageUrl is loaded and shown without a transition animation.
            Glide
                .with(context)
                .setDefaultRequestOptions(options)
                .load(imageUrl)
                .dontAnimate()
                .into(view)
        }


        /**
         * Same option rules as setImageResource, under separate attribute names so a layout can
         * choose the circular profile form.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:profileLoadImage", "app:profilePlaceHolder", "app:profileOnLoadingError"], requireAll = false)
        fun setImageResourceForProfile(view: ImageView, imageUrl: String?, placeholder: Drawable?, onLoadingError: Drawable?) {
            val context = view.context
            var options = RequestOptions()
            options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            placeholder?.apply {
                options = options.placeholder(this)
                options = options.error(R.drawable.ic_placeholder)
            }
            onLoadingError?.apply { options = options.error(this) }
            Glide
                .with(context)
                .setDefaultRequestOptions(options)
                .load(imageUrl)
                .circleCrop()
                .dontAnimate()
                .into(view)
        }
    }
}
