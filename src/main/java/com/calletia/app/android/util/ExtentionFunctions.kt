/*
 * Null-tolerant helpers for showing toasts and snackbars, and a data-binding adapter that loads
 * region logos with Glide.
 */
package com.calletia.app.android.util

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calletia.app.android.R
import com.google.android.material.snackbar.Snackbar

/**
 * On a null receiver nothing is shown and the expression yields null.
 */
fun Context?.toast(text: CharSequence, duration: Int = Toast.LENGTH_LONG) = this?.let {
    Toast.makeText(this, text, duration).show()
}


fun View?.showSnackbar(
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_LONG,
    hasSubmit:Boolean
) = this?.let {

    // When hasSubmit is true, the duration argument is ignored and the snackbar stays until its OK
    // action dismisses it.
    Snackbar.make(this, text, if(hasSubmit)Snackbar.LENGTH_INDEFINITE else duration).run {
        if(hasSubmit)setAction("OK"){
            dismiss()
        }
        (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
            setMargins(0, 0, 0, 0)
            view.layoutParams = this
            show()
        }

        (view.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            setMargins(0, 0, 0, 0)
            view.layoutParams = this
            show()
        }
    }

}


/**
 * Lets layouts bind app:regionLogo to a URL; the placeholder drawable is shown while loading and
 * also when the load fails.
 */
@BindingAdapter("regionLogo")
fun ImageView.setRegionLogo(imageUrl: String) {
    val requestOptions = RequestOptions()
        .error(R.drawable.region_placeholder)
        .placeholder(R.drawable.region_placeholder)
    Glide.with(context).setDefaultRequestOptions (requestOptions).load(imageUrl).into(this)
}
