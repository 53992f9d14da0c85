/*
 * Stands in for the androidx data-binding runtime library (databinding-runtime), which no
 * registry serves for this build. Written from the callers in this project (the generated-style
 * *Binding / *BindingImpl classes and the Kotlin screens).
 */
package androidx.databinding;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Base class of every binding. It owns the root view, the "local field" slots through which the
 * binding watches LiveData and Observable values, and the scheduling of executeBindings():
 * a rebind request is coalesced and posted to the main thread, never run synchronously.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /** Root view -> its binding; weak both ways so neither keeps the other alive. */
    private static final WeakHashMap<View, WeakReference<ViewDataBinding>> sRootBindings =
            new WeakHashMap<>();

    private final View mRoot;
    private final Slot[] mSlots;
    private final Handler mMainHandler;
    private final Runnable mRebindRunnable;

    private volatile ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mExecuting;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Only plain assignments here: the subclass fields are not assigned yet. The component is
        // not kept: this app has no instance binding adapters.
        mRoot = root;
        mSlots = new Slot[localFieldCount];
        mMainHandler = new Handler(Looper.getMainLooper());
        mRebindRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    mPendingRebind = false;
                }
                executePendingBindings();
            }
        };
    }

    // ---------------------------------------------------------------------------------------
    // Members the generated subclasses implement

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ---------------------------------------------------------------------------------------
    // Root, lifecycle owner

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** Remembers this binding as the one belonging to {@code root}. */
    protected void setRootTag(View root) {
        synchronized (sRootBindings) {
            sRootBindings.put(root, new WeakReference<>(this));
        }
    }

    /** The binding registered for a root view by {@link #setRootTag}, or null. */
    static ViewDataBinding getBindingOf(View root) {
        if (root == null) {
            return null;
        }
        synchronized (sRootBindings) {
            WeakReference<ViewDataBinding> ref = sRootBindings.get(root);
            return ref == null ? null : ref.get();
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the owner whose lifecycle the LiveData observers follow. Every LiveData already
     * registered is re-observed with the new owner (or just dropped when the owner is null).
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (Slot slot : mSlots) {
            if (slot instanceof LiveDataSlot) {
                ((LiveDataSlot) slot).observeWith(lifecycleOwner);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Scheduling

    /**
     * Asks for executeBindings() to run soon on the main thread. Requests made before the posted
     * pass runs are merged into it. A contained (included) binding lets its container decide.
     * Safe to call from any thread.
     */
    protected void requestRebind() {
        ViewDataBinding container = mContainingBinding;
        if (container != null) {
            container.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mMainHandler.post(mRebindRunnable);
    }

    /** Runs pending bindings now (through the container when this binding is included). */
    public void executePendingBindings() {
        ViewDataBinding container = mContainingBinding;
        if (container != null) {
            container.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mExecuting) {
            // Asked again while a pass is running: do it in a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    /** Runs an included binding's pending work as part of this binding's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /** Marks {@code included} as part of this binding: its rebinds go through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Local field slots

    /** Watches an Observable in slot {@code localFieldId}. Returns true when the slot changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Slot slot = mSlots[localFieldId];
        if (slot instanceof ObservableSlot && slot.target == observable) {
            return false;
        }
        if (observable == null) {
            return clearSlot(localFieldId);
        }
        clearSlot(localFieldId);
        ObservableSlot fresh = new ObservableSlot(this, localFieldId);
        mSlots[localFieldId] = fresh;
        fresh.attach(observable);
        return true;
    }

    /**
     * Watches a LiveData in slot {@code localFieldId}, with the current lifecycle owner (or, if
     * none is set yet, from the moment one is set). Main thread only. Returns true when the slot
     * changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        Slot slot = mSlots[localFieldId];
        if (slot instanceof LiveDataSlot && slot.target == observable) {
            return false;
        }
        if (observable == null) {
            return clearSlot(localFieldId);
        }
        clearSlot(localFieldId);
        LiveDataSlot fresh = new LiveDataSlot(this, localFieldId);
        mSlots[localFieldId] = fresh;
        fresh.attach(observable, mLifecycleOwner);
        return true;
    }

    private boolean clearSlot(int localFieldId) {
        Slot slot = mSlots[localFieldId];
        if (slot == null) {
            return false;
        }
        mSlots[localFieldId] = null;
        slot.detach();
        return true;
    }

    /** A watched value changed: let the subclass mark what is dirty, then rebind. */
    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** One watched value. Listeners hold the binding weakly so a long-lived value cannot leak it. */
    private abstract static class Slot {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        Object target;

        Slot(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        abstract void detach();
    }

    private static final class ObservableSlot extends Slot {
        private final Observable.OnPropertyChangedCallback callback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ViewDataBinding owner = binding.get();
                        if (owner == null) {
                            sender.removeOnPropertyChangedCallback(this);
                            return;
                        }
                        if (target == sender) {
                            owner.handleFieldChange(localFieldId, sender, propertyId);
                        }
                    }
                };

        ObservableSlot(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        void attach(Observable observable) {
            target = observable;
            observable.addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            Object old = target;
            target = null;
            if (old != null) {
                ((Observable) old).removeOnPropertyChangedCallback(callback);
            }
        }
    }

    private static final class LiveDataSlot extends Slot implements Observer<Object> {

        LiveDataSlot(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        void attach(LiveData<?> liveData, LifecycleOwner owner) {
            target = liveData;
            if (owner != null) {
                liveData.observe(owner, this);
            }
        }

        void observeWith(LifecycleOwner owner) {
            LiveData<?> liveData = (LiveData<?>) target;
            if (liveData == null) {
                return;
            }
            liveData.removeObserver(this);
            if (owner != null) {
                liveData.observe(owner, this);
            }
        }

        @Override
        void detach() {
            LiveData<?> old = (LiveData<?>) target;
            target = null;
            if (old != null) {
                old.removeObserver(this);
            }
        }

        @Override
        public void onChanged(Object value) {
            LiveData<?> liveData = (LiveData<?>) target;
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                if (liveData != null) {
                    liveData.removeObserver(this);
                }
                return;
            }
            if (liveData != null) {
                owner.handleFieldChange(localFieldId, liveData, 0);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Mapping an inflated layout onto the bindings array

    /**
     * The views (and included bindings) of a layout, by binding index. Index 0 is the root; a
     * view tagged "binding_K" goes to K; a view whose id is in {@code viewsWithIds} goes to the
     * mapped index; the root of an included layout (tag "layout/name_N") that {@code includes}
     * lists under its parent's index is bound with its own binding class and stored at the listed
     * index. The walk never descends into an included layout.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        if (isRoot) {
            index = 0;
        } else {
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index < 0 && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }

        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (childTag instanceof String && ((String) childTag).startsWith(LAYOUT_TAG_PREFIX)) {
                // Root of an included layout: its views belong to its own binding.
                bindInclude(component, child, (String) childTag, index, bindings, includes);
                continue;
            }
            mapView(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static void bindInclude(DataBindingComponent component, View child, String tag,
            int parentIndex, Object[] bindings, IncludedLayouts includes) {
        if (includes == null) {
            return;
        }
        String name = layoutNameOf(tag);
        // First the includes listed for this parent, then (looser) any listed include of that
        // layout whose slot is still empty.
        if (parentIndex >= 0 && parentIndex < includes.layouts.length
                && bindIncludeFrom(component, child, name, parentIndex, bindings, includes)) {
            return;
        }
        for (int p = 0; p < includes.layouts.length; p++) {
            if (p != parentIndex && bindIncludeFrom(component, child, name, p, bindings, includes)) {
                return;
            }
        }
    }

    private static boolean bindIncludeFrom(DataBindingComponent component, View child, String name,
            int parentIndex, Object[] bindings, IncludedLayouts includes) {
        String[] names = includes.layouts[parentIndex];
        if (names == null) {
            return false;
        }
        for (int j = 0; j < names.length; j++) {
            int target = includes.indexes[parentIndex][j];
            if (names[j].equals(name) && target >= 0 && target < bindings.length
                    && bindings[target] == null) {
                bindings[target] = DataBindingUtil.bind(component, child,
                        includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    /** "layout/toolbar_layout_0" -> "toolbar_layout". */
    private static String layoutNameOf(String tag) {
        String rest = tag.substring(LAYOUT_TAG_PREFIX.length());
        int underscore = rest.lastIndexOf('_');
        if (underscore > 0 && parseIndex(rest.substring(underscore + 1)) >= 0) {
            return rest.substring(0, underscore);
        }
        return rest;
    }

    private static int parseIndex(String digits) {
        if (digits.isEmpty()) {
            return -1;
        }
        int value = 0;
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9' || value > (Integer.MAX_VALUE - 9) / 10) {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * Which layouts are included under which binding index: for parent index P, the included
     * layout names, the binding indexes their bindings take, and their layout resource ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Static helpers used by the generated classes

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    /** Colour of a resource (app or framework), in the view's theme. */
    @SuppressWarnings("deprecation")
    protected static int getColorFromResource(View view, int colorResId) {
        Context context = view.getContext();
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(colorResId);
        }
        return context.getResources().getColor(colorResId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
