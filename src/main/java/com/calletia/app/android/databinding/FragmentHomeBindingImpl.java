/*
 * Keeps the home screen's views in step with a HomeViewModel and sends two button clicks back to
 * it. Setting the model, or a change in any of four observed LiveData values, sets bits in
 * mDirtyFlags and requests a rebind. The four values are initial data, permissions, the progress
 * flag and the menu state. executeBindings then takes and clears those bits and recomputes only
 * the views whose inputs changed. The balance group is shown only when the profile has balances,
 * and the progress bar only while progress is on. The bottom navigation is hidden while progress
 * is on and permissions are null, and the gift buttons swap background and clickability by menu
 * state.
 */
package com.calletia.app.android.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calletia.app.android.BR;
import com.calletia.app.android.R;
import com.calletia.app.android.data.model.Balance;
import com.calletia.app.android.data.model.Initial;
import com.calletia.app.android.data.model.Permissions;
import com.calletia.app.android.data.model.Profile;
import com.calletia.app.android.presentation.home.HomeViewModel;
import com.calletia.app.android.presentation.home.MenuState;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the listener interface lets both click listeners forward to
 * _internalCallbackOnClick, each tagged with its own source id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.calletia.app.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings gets no included-layout information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 17 of the bindings array. Slots 0 to 5 hold the views this class
     * writes to; their tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.appToolBar, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.region_cardView, 10);
        sViewsWithIds.put(R.id.regions_imageView, 11);
        sViewsWithIds.put(R.id.iv_search, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.iv_balance, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.iv_menu, 16);
        sViewsWithIds.put(R.id.home_container, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Progress bar in slot 5, whose visibility follows showProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * mCallback32 carries source id 1 for the e-gift button and mCallback33 carries id 2 for the
     * physical gift button. Both are created once and reattached, with a clickable flag, whenever
     * the menu state is rebound.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    /**
     * Change bits: 0x1 initial, 0x2 permissions, 0x4 showProgress, 0x8 menuState, 0x10 model
     * replaced, 0x20 full rebind. The field is read and written only under the instance lock. Its
     * starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 18 view slots, locating views by the id
        // table and by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the LiveData slots 0 to 3 that onFieldChange handles. Each array position
        // must hold the view type it is cast to.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the tags used to locate the bound views. setRootTag then tags the root with this
        // binding so a later bind call on that view can find it.
        this.bottomNavigation.setTag(null);
        this.btEGift.setTag(null);
        this.btPhysicalGift.setTag(null);
        this.groupBalance.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.calletia.app.android.generated.callback.OnClickListener(this, 1);
        // The id passed to each listener selects the branch in _internalCallbackOnClick.
        mCallback33 = new com.calletia.app.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so the views show model data only once executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x20 alone falls inside every mask that
                // executeBindings tests (0x31, 0x34, 0x36, 0x38), so every view group is
                // recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 16. Any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (16 == variableId) {
            setHomeViewModel((com.calletia.app.android.presentation.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.calletia.app.android.presentation.home.HomeViewModel HomeViewModel) {
        // The field is written before the lock is taken. Bit 0x10 is part of every group mask, so
        // a new model refreshes all bound views.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the bindable homeViewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots return
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelInitial((androidx.lifecycle.LiveData<com.calletia.app.android.data.model.Initial>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelPermissions((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Permissions>>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelMenuState((androidx.lifecycle.LiveData<com.calletia.app.android.presentation.home.MenuState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets 0x1 and returns true so the base class requests a
     * rebind. Other field ids are ignored, and the three handlers below follow the same pattern.
     */
    private boolean onChangeHomeViewModelInitial(androidx.lifecycle.LiveData<com.calletia.app.android.data.model.Initial> HomeViewModelInitial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is part of mask 0x36 that governs the bottom navigation.
     */
    private boolean onChangeHomeViewModelPermissions(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Permissions>> HomeViewModelPermissions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which is part of masks 0x34 and 0x36 for the progress bar and the bottom
     * navigation.
     */
    private boolean onChangeHomeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which is part of mask 0x38 for the two gift buttons.
     */
    private boolean onChangeHomeViewModelMenuState(androidx.lifecycle.LiveData<com.calletia.app.android.presentation.home.MenuState> HomeViewModelMenuState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change arriving while views
        // update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so every group in this pass uses the same instance.
        HomeViewModel homeViewModel = mHomeViewModel;
        int isBalanceViewGONEViewVISIBLE = 0;
        boolean homeViewModelShowProgressGetValue = false;
        int homeViewModelShowProgressViewVISIBLEViewGONE = 0;
        boolean isMenuStateEGift = false;
        boolean isNotMenuStateEGift = false;
        Drawable btEGiftBackground = null;
        Drawable btPhysicalGiftBackground = null;
        boolean homeViewModelPermissionsIsNull = false;
        int bottomNavigationVisibility = 0;

        // 0x3f covers all six change bits. Bits added later in this method only steer which values
        // are read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Initial> homeViewModelInitial = null;
                Initial homeViewModelInitialGetValue = null;
                Profile homeViewModelInitialProfile = null;
                ArrayList<Balance> homeViewModelInitialProfileBalances = null;

                // With a null model, every link in the chain stays null and the balance count is
                // treated as 0.
                if (homeViewModel != null) {
                    // read homeViewModel.initial
                    homeViewModelInitial = homeViewModel.getInitial();
                }
                // Observes the initial LiveData in slot 0, replacing any earlier registration, or
                // stops observing when it is null.
                updateLiveDataRegistration(0, homeViewModelInitial);

                if (homeViewModelInitial != null) {
                    // read homeViewModel.initial.getValue()
                    homeViewModelInitialGetValue = homeViewModelInitial.getValue();
                }
                if (homeViewModelInitialGetValue != null) {
                    // read homeViewModel.initial.getValue().profile
                    homeViewModelInitialProfile = homeViewModelInitialGetValue.getProfile();
                }
                // A null initial value, profile or balances list counts as size 0 and hides the
                // balance group. For example, a profile with two balances gives 2 != 0, so the
                // group is VISIBLE.
                if (homeViewModelInitialProfile != null) {
                    // read homeViewModel.initial.getValue().profile.balances
                    homeViewModelInitialProfileBalances = homeViewModelInitialProfile.getBalances();
                }

                // read homeViewModel.initial.getValue().profile.balances.size == 0
                boolean homeViewModelInitialProfileBalancesSizeInt0 = (homeViewModelInitialProfileBalances != null ? homeViewModelInitialProfileBalances.size() : 0) == 0;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (homeViewModelInitialProfileBalancesSizeInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read homeViewModel.initial.getValue().profile.balances.size == 0 ? View.GONE : View.VISIBLE
                isBalanceViewGONEViewVISIBLE = homeViewModelInitialProfileBalancesSizeInt0 ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                MutableLiveData<Boolean> homeViewModelShowProgress = null;

                if (homeViewModel != null) {
                    // read homeViewModel.showProgress
                    homeViewModelShowProgress = homeViewModel.getShowProgress();
                }
                // safeUnbox below turns a null or missing value into false. An unset showProgress
                // therefore hides the progress bar and never hides the bottom navigation.
                updateLiveDataRegistration(2, homeViewModelShowProgress);

                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.showProgress.getValue())
                homeViewModelShowProgressGetValue = ViewDataBinding.safeUnbox(homeViewModelShowProgress != null ? homeViewModelShowProgress.getValue() : null);

                if ((dirtyFlags & 0x36L) != 0) {
                    // Bit 0x200 is set only when progress is on, and it gates the permissions read
                    // further down.
                    if (homeViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Mask 0x34 leaves out the permissions bit, so a permissions change alone does not
                // recompute the progress bar.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (homeViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                    // read homeViewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    homeViewModelShowProgressViewVISIBLEViewGONE = homeViewModelShowProgressGetValue ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<MenuState> homeViewModelMenuState = null;

                if (homeViewModel != null) {
                    // read homeViewModel.menuState
                    homeViewModelMenuState = homeViewModel.getMenuState();
                }
                // A null LiveData or value compares unequal to EGIFT, so the buttons fall back to
                // the physical gift state.
                updateLiveDataRegistration(3, homeViewModelMenuState);

                // read homeViewModel.menuState.getValue() == MenuState.EGIFT
                isMenuStateEGift = (homeViewModelMenuState != null ? homeViewModelMenuState.getValue() : null) == MenuState.EGIFT;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (isMenuStateEGift) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                // In EGIFT state the e-gift button gets the active background and the physical
                // button the inactive one; otherwise the two are reversed. Each drawable is looked
                // up through its own button's context on every pass.
                Context btEGiftGetContext = btEGift.getContext();
                btEGiftBackground = isMenuStateEGift
                        ? AppCompatResources.getDrawable(btEGiftGetContext, R.drawable.bg_active_button)
                        : AppCompatResources.getDrawable(btEGiftGetContext, R.drawable.bg_deactive_button);
                Context btPhysicalGiftGetContext = btPhysicalGift.getContext();
                btPhysicalGiftBackground = isMenuStateEGift
                        ? AppCompatResources.getDrawable(btPhysicalGiftGetContext, R.drawable.bg_deactive_button)
                        : AppCompatResources.getDrawable(btPhysicalGiftGetContext, R.drawable.bg_active_button);
                // Used as the clickable flag of the e-gift button, so that button only responds
                // while it is not already selected.
                isNotMenuStateEGift = !isMenuStateEGift;
            }
        }

        // permissions are only read while the progress is shown
        if ((dirtyFlags & 0x200L) != 0) {
            // The permissions LiveData is registered in slot 1 only on this path, that is, only in
            // passes where progress is on.
            LiveData<List<Permissions>> homeViewModelPermissions = null;

            if (homeViewModel != null) {
                // read homeViewModel.permissions
                homeViewModelPermissions = homeViewModel.getPermissions();
            }
            updateLiveDataRegistration(1, homeViewModelPermissions);

            // read homeViewModel.permissions.getValue() == null
            homeViewModelPermissionsIsNull = (homeViewModelPermissions != null ? homeViewModelPermissions.getValue() : null) == null;
        }
        // Example: progress on with permissions null gives GONE, and progress on with a list gives
        // VISIBLE. With progress off, permissionsIsNull keeps its default false, so the result is
        // VISIBLE.
        if ((dirtyFlags & 0x36L) != 0) {
            // read homeViewModel.showProgress.getValue() && homeViewModel.permissions.getValue() == null
            boolean hideBottomNavigation = homeViewModelShowProgressGetValue && homeViewModelPermissionsIsNull;
            if ((dirtyFlags & 0x36L) != 0) {
                if (hideBottomNavigation) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            bottomNavigationVisibility = hideBottomNavigation ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x36L) != 0) {
            // api target 1

            this.bottomNavigation.setVisibility(bottomNavigationVisibility);
        }
        // Applies backgrounds and click listeners together. The clickable flags mean that only the
        // button for the mode not currently selected accepts taps.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.btEGift, btEGiftBackground);
            ViewBindingAdapter.setOnClick(this.btEGift, mCallback32, isNotMenuStateEGift);
            ViewBindingAdapter.setBackground(this.btPhysicalGift, btPhysicalGiftBackground);
            ViewBindingAdapter.setOnClick(this.btPhysicalGift, mCallback33, isMenuStateEGift);
        }
        // Only mask 0x31 (initial, model, full rebind) updates the balance group.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.groupBalance.setVisibility(isBalanceViewGONEViewVISIBLE);
        }
        // Only mask 0x34 updates the progress bar, using the visibility worked out from
        // showProgress.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(homeViewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener's constructor. A click while no model is set does
        // nothing, and unknown ids fall through.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                HomeViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    // homeViewModel.prepareEGiftMode()
                    homeViewModel.prepareEGiftMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HomeViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    // homeViewModel.preparePhysicalGiftMode()
                    homeViewModel.preparePhysicalGiftMode();
                }
                break;
            }
        }
    }
}
