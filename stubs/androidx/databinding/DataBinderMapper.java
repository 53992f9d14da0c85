/*
 * Stands in for the androidx data-binding runtime library (databinding-runtime), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding class for an inflated layout. The app's DataBinderMapperImpl implements it.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a view inflated from {@code layoutId}, or null for a layout it does not know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Same for a layout whose root is a merge (several top-level views). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Layout id for a root tag such as "layout/name_0"; 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Variable name for a BR id, or null. */
    public abstract String convertBrIdToString(int localId);

    /** Mappers of other modules that are asked when this one does not know a layout. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
