/*
 * Stands in for the androidx data-binding runtime library (databinding-runtime), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Entry points that inflate a layout (or set an activity's content) and return its binding. The
 * binding class is found through the app's DataBinderMapperImpl and the mappers it depends on.
 */
public class DataBindingUtil {

    /** The app module's mapper, loaded by name so this stand-in compiles on its own. */
    private static final String APP_MAPPER = "com.calletia.app.android.DataBinderMapperImpl";

    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    /** This app installs no default component. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        // Always null here; androidx returns the component set by setDefaultComponent.
        return null;
    }

    /**
     * Inflates {@code layoutId} and returns its binding, or null when no mapper knows the layout.
     * With {@code attachToParent} the new view is the last child of {@code parent}.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int before = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            int after = parent.getChildCount();
            if (after - before == 1) {
                return bind(bindingComponent, parent.getChildAt(after - 1), layoutId);
            }
            View[] views = new View[after - before];
            for (int i = 0; i < views.length; i++) {
                views[i] = parent.getChildAt(before + i);
            }
            return bindViews(bindingComponent, views, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Sets the activity's content to {@code layoutId} and returns the binding of the new content.
     */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
            int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int count = content.getChildCount();
        if (count == 1) {
            return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = content.getChildAt(i);
        }
        return bindViews(getDefaultComponent(), views, layoutId);
    }

    /**
     * The binding of a layout root: the one already made for it, or a new one from the mappers.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBindingOf(root);
        if (existing != null) {
            return (T) existing;
        }
        DataBinderMapper mapper = mapper();
        ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = dependency.getDataBinder(bindingComponent, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindViews(DataBindingComponent bindingComponent,
            View[] roots, int layoutId) {
        if (roots.length == 0) {
            return null;
        }
        DataBinderMapper mapper = mapper();
        ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = dependency.getDataBinder(bindingComponent, roots, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName(APP_MAPPER)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
            }
        }
        return sMapper;
    }
}
