/*
 * Stands in for the androidx data-binding runtime library (databinding-adapters), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Binding helpers for check boxes, switches and other compound buttons.
 */
public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** Changes the state only when it differs, so no checked-change listener fires needlessly. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
