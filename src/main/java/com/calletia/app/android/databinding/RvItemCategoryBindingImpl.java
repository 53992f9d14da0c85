/*
 * Fills a category list item. setCategory stores the category and raises a dirty bit;
 * executeBindings reads the category's avatar and name and pushes them into the icon and title
 * views. Dirty bits in mDirtyFlags, guarded by this object's lock, connect the setter and
 * invalidateAll to the bind that runs later. The image goes through BaseBindings.setImageResource,
 * which receives the same placeholder drawable for both of its drawable arguments.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.calletia.app.android.R;

public class RvItemCategoryBindingImpl extends RvItemCategoryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card has no binding expression, so mapBindings finds it by its id and stores it in
        // slot 3. The array size of 4 passed to mapBindings must cover this index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView_icon, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public RvItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the name and 3 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The card is absent from this list because it was found by id, not by a binding tag.
        this.ivCardIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        // Runs a first full bind, so the views receive null avatar and name values even before any
        // category is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 from setCategory it makes up the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled; any other id returns false, and a value of the wrong type fails at
        // the cast.
        if (5 == variableId) {
            setCategory((com.calletia.app.android.data.model.ECategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable com.calletia.app.android.data.model.ECategory Category) {
        // Several calls before the rebind runs only raise the same bit again, so the views are
        // bound once with the last category.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during the bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calletia.app.android.data.model.ECategory category = mCategory;
        java.lang.String categoryAvatar = null;
        java.lang.String categoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves both avatar and name null, and those nulls are passed on
                // to the views.
                if (category != null) {
                    categoryAvatar = category.getAvatar();
                    categoryName = category.getName();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar is a string that BaseBindings turns into the icon; both drawable
            // arguments are the same placeholder, loaded through AppCompatResources with the
            // icon's own context.
            com.calletia.app.android.presentation.base.BaseBindings.setImageResource(this.ivCardIcon, categoryAvatar, AppCompatResources.getDrawable(ivCardIcon.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(ivCardIcon.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, categoryName);
        }
    }
}
