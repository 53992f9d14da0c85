/*
 * Stands in for the androidx data-binding runtime library (databinding-runtime), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A value holder that bindings can observe. {@link #set} notifies (with property id 0) only when
 * the new value differs from the current one by {@code equals}.
 */
public class ObservableField<T> extends BaseObservable {

    private volatile T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        synchronized (this) {
            // Compared by equals; androidx compares references (!=).
            if (Objects.equals(value, mValue)) {
                return;
            }
            mValue = value;
        }
        notifyChange();
    }
}
