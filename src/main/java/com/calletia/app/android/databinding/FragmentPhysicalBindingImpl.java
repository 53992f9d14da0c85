/*
 * Binds a PhysicalViewModel to the physical activation layout and hides the tab strip while the
 * view model's basketIsEpmty LiveData holds true. Setting the view model sets bit 0x2 and
 * schedules a rebind. executeBindings reads the LiveData, registers it as observed slot 0 and sets
 * the TabLayout's visibility. When that LiveData later emits, onFieldChange sets bit 0x1 so the
 * next pass re-reads the value, as long as a lifecycle owner lets the LiveData deliver.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.activate.PhysicalViewModel;

public class FragmentPhysicalBindingImpl extends FragmentPhysicalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts. Only the pager is found by resource id (slot 2); the root and the tab
    // layout carry binding tags (slots 0 and 1).
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pager, 2);
  }

  /**
   * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentPhysicalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentPhysicalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 holds the observed basketIsEpmty LiveData.
    super(bindingComponent, root, 1
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
    this.root.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. It lies inside the 0x7 mask, so the visibility is
        // recomputed.
        mDirtyFlags = 0x4L;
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
    // Only id 1 is accepted; any other id returns false.
    if (1 == variableId) {
      setActivateViewModel((com.calletia.app.android.presentation.activate.PhysicalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Replacing the view model sets 0x2, so the next pass moves the observation in slot 0 to the new
   * model's LiveData.
   */
  public void setActivateViewModel(@Nullable PhysicalViewModel ActivateViewModel) {
    this.mActivateViewModel = ActivateViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivateViewModelBasketIsEpmty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Any emission (fieldId 0) sets 0x1, which lies inside the 0x7 mask and so causes the visibility
   * to be recomputed.
   */
  private boolean onChangeActivateViewModelBasketIsEpmty(LiveData<Boolean> ActivateViewModelBasketIsEpmty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and cleared under the lock, so a change arriving during the pass schedules a
    // fresh one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calletia.app.android.presentation.activate.PhysicalViewModel activateViewModel = mActivateViewModel;
    java.lang.Boolean activateViewModelBasketIsEpmtyGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> activateViewModelBasketIsEpmty = null;
    int tabLayoutVisibleGoneActivateViewModelBasketIsEpmtyViewGONEViewVISIBLE = 0;

    // 0x7 covers the LiveData bit, the view model bit and the invalidate-all bit, so any of the
    // three reaches this block.
    if ((dirtyFlags & 0x7L) != 0) {



        if (activateViewModel != null) {
            // read activateViewModel.basketIsEpmty
            activateViewModelBasketIsEpmty = activateViewModel.getBasketIsEpmty();
        }
        // Passing null here removes the registration in slot 0, so a null view model leaves the
        // old LiveData unobserved.
        updateLiveDataRegistration(0, activateViewModelBasketIsEpmty);


        if (activateViewModelBasketIsEpmty != null) {
            // read activateViewModel.basketIsEpmty.getValue()
            activateViewModelBasketIsEpmtyGetValue = activateViewModelBasketIsEpmty.getValue();
        }
        // read ViewDataBinding.safeUnbox(activateViewModel.basketIsEpmty.getValue())
        boolean activateViewModelBasketIsEpmtyViewDataBindingSafeUnboxActivateViewModelBasketIsEpmtyGetValue = ViewDataBinding.safeUnbox(activateViewModelBasketIsEpmtyGetValue);

        if((dirtyFlags & 0x7L) != 0) {
            if(activateViewModelBasketIsEpmtyViewDataBindingSafeUnboxActivateViewModelBasketIsEpmtyGetValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            // read ViewDataBinding.safeUnbox(activateViewModel.basketIsEpmty.getValue()) ? View.GONE : View.VISIBLE
            tabLayoutVisibleGoneActivateViewModelBasketIsEpmtyViewGONEViewVISIBLE = ((activateViewModelBasketIsEpmtyViewDataBindingSafeUnboxActivateViewModelBasketIsEpmtyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // For example, a value of true sets GONE, so the TabLayout is hidden and takes no layout
        // space; false shows it again.
        this.tabLayout.setVisibility(tabLayoutVisibleGoneActivateViewModelBasketIsEpmtyViewGONEViewVISIBLE);
    }
  }
}
