/*
 * Keeps two TextViews of the li_confirm layout in step with a SimpleDataModel: the model's key
 * fills itemTitle and its value fills itemText. setDataModel and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then writes the texts. Either of the two low bits makes both views be rewritten, so
 * swapping the model and a full invalidate go through the same path.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiConfirmBindingImpl extends LiConfirmBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LiConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array from the views' binding
        // tags. With no included layouts and no id table, slot 0 is the root LinearLayout, slot 1
        // the title and slot 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags that mapBindings read are cleared once the views are held in fields, leaving
        // each view's tag free.
        this.itemText.setTag(null);
        this.itemTitle.setTag(null);
        this.root.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets only the 0x2 bit, so the first executeBindings fills both views even if no model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The same id is what setDataModel reports through notifyPropertyChanged. Any other id
        // leaves all state unchanged and returns false.
        if (10 == variableId) {
            setDataModel((com.calletia.app.android.data.model.SimpleDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.calletia.app.android.data.model.SimpleDataModel DataModel) {
        this.mDataModel = DataModel;
        // The bit is or-ed in under the same lock executeBindings uses to read and clear it, so a
        // change is either seen by the running pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a model set while the texts are being written
        // leaves a fresh bit behind and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringDataModelGetValue = null;
        com.calletia.app.android.data.model.SimpleDataModel dataModel = mDataModel;
        java.lang.String dataModelGetKey = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, so both TextViews are emptied instead
                // of keeping the previous model's text.
                if (dataModel != null) {
                    // read dataModel.value
                    javaLangStringDataModelGetValue = dataModel.getValue();
                    // read dataModel.key
                    dataModelGetKey = dataModel.getKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, javaLangStringDataModelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, dataModelGetKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): null
    flag mapping end*/
}
