/*
 * Stands in for the androidx data-binding runtime library (databinding-adapters), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binding helpers for any View.
 */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        // Unlike the library, there is no setBackgroundDrawable fallback below API 16.
        view.setBackground(drawable);
    }

    /**
     * Sets the click listener and then the clickable state; the order matters because
     * setOnClickListener makes the view clickable.
     */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
