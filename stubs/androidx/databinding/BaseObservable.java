/*
 * Stands in for the androidx data-binding runtime library (databinding-runtime), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An {@link Observable} that keeps its callbacks in a copy-on-write list, so callbacks may be
 * added or removed while a notification is running and from any thread.
 */
public class BaseObservable implements Observable {

    private final CopyOnWriteArrayList<OnPropertyChangedCallback> mCallbacks =
            new CopyOnWriteArrayList<>();

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Null is ignored here; androidx throws IllegalArgumentException.
        if (callback != null) {
            mCallbacks.addIfAbsent(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Tells every callback that all properties changed (property id 0). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Tells every callback that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
