/*
 * Concrete profile binding: it locates the layout's views once, then keeps a bit set of what
 * changed (mDirtyFlags) and recomputes only the affected texts, logo and progress visibility on
 * each binding pass. setViewmodel and the LiveData observers set bits and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads the model's showProgress,
 * initial and serverResponse values, and re-registers observers for each LiveData it reads. The
 * included toolbar binding is invalidated, given the lifecycle owner and executed alongside this
 * one.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * Describes the single include: toolbar_layout under parent slot 0 lands in slot 8 of the
     * 14-entry bindings array. That is why profileToolbarLayout is cast from bindings[8].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {R.layout.toolbar_layout});
        // Views found by id get the fixed slots 9 to 13. Slots 1 to 7 hold the tagged views that
        // carry expressions, and slot 0 holds the top-level RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 9);
        sViewsWithIds.put(R.id.bt_pin_code_set, 10);
        sViewsWithIds.put(R.id.bt_pin_code_modify, 11);
        sViewsWithIds.put(R.id.bt_pin_code_remove, 12);
        sViewsWithIds.put(R.id.pin_actions_bottom, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns the 14 views or bindings in slot order,
     * which the private constructor then unpacks.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: showProgress (0), the toolbar binding (1),
        // initial (2) and serverResponse (3). These match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared once they have been
        // located.
        this.edCompanyProfile.setTag(null);
        this.edEmailProfile.setTag(null);
        this.edFullNameProfile.setTag(null);
        this.edTimeZonProfile.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so that its rebinds are driven from this
        // binding.
        setContainedBinding(this.profileToolbarLayout);
        this.progressBar.setTag(null);
        this.tvUserTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to compute every value. The all-ones initial value of mDirtyFlags
        // is replaced here with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned rather than ORed in because 0x20 alone is part of every mask
        // tested in executeBindings, so it already triggers every read.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        profileToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any bit is set here or the toolbar still has work to run. It
        // reports false only when both are up to date.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the id that setViewmodel passes to notifyPropertyChanged is accepted. Any other id
     * returns false, so the caller knows the variable was not set here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewmodel((com.calletia.app.android.presentation.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.calletia.app.android.presentation.profile.ProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 lies in every read mask, so a new model, or null, re-reads all three LiveData
            // sources and rewires their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included toolbar can observe LiveData with the same
        // lifecycle. Without an owner, LiveData changes are not observed.
        profileToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration for
        // that source. An unknown slot changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProfileToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelInitial((androidx.lifecycle.LiveData<com.calletia.app.android.data.model.Initial>) object, fieldId);
            case 3 :
                return onChangeViewmodelServerResponse((androidx.lifecycle.MutableLiveData<com.calletia.app.android.data.model.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        // LiveData changes arrive as BR._all. In that case this sets bit 0x1 and returns true,
        // which makes the superclass schedule a rebind.
        if (fieldId == com.calletia.app.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in none of the masks in executeBindings. A toolbar change therefore leads
     * only to a pass that ends in executeBindingsOn for the toolbar.
     */
    private boolean onChangeProfileToolbarLayout(com.calletia.app.android.databinding.ToolbarLayoutBinding ProfileToolbarLayout, int fieldId) {
        if (fieldId == com.calletia.app.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInitial(androidx.lifecycle.LiveData<com.calletia.app.android.data.model.Initial> ViewmodelInitial, int fieldId) {
        if (fieldId == com.calletia.app.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelServerResponse(androidx.lifecycle.MutableLiveData<com.calletia.app.android.data.model.Profile> ViewmodelServerResponse, int fieldId) {
        if (fieldId == com.calletia.app.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being set marks new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelInitialSubUserName = null;
        int viewmodelShowProgressViewVISIBLEViewGONE = 0;
        com.calletia.app.android.data.model.Profile viewmodelServerResponseGetValue = null;
        com.calletia.app.android.data.model.Initial viewmodelInitialGetValue = null;
        com.calletia.app.android.data.model.Profile viewmodelInitialProfile = null;
        com.calletia.app.android.presentation.profile.ProfileViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelInitialProfileName = null;
        java.lang.String viewmodelServerResponseName = null;
        com.calletia.app.android.data.model.SubUser viewmodelInitialSubUser = null;
        java.lang.String viewmodelInitialSubUserGetEmail = null;
        java.lang.String viewmodelServerResponseTimeZone = null;
        java.lang.String viewmodelInitialProfileGetCompanyLogo = null;
        androidx.lifecycle.LiveData<com.calletia.app.android.data.model.Initial> viewmodelInitial = null;
        java.lang.String viewmodelServerResponseCompany = null;
        androidx.lifecycle.MutableLiveData<com.calletia.app.android.data.model.Profile> viewmodelServerResponse = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        boolean viewmodelInitialSubUserNotNull = false;
        boolean viewmodelShowProgressGetValueBoolean = false;
        java.lang.String viewmodelServerResponseUsername = null;
        java.lang.String userTitle = null;
        java.lang.String fullName = null;
        java.lang.String email = null;

        // 0x3d covers every source bit except the toolbar's 0x2. If only the toolbar changed, the
        // whole read phase is skipped.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 covers invalidate-all, a new model or a showProgress change.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showProgress
                        viewmodelShowProgress = viewmodel.getShowProgress();
                    }
                    // When the model is missing, null is passed and any earlier observer in slot 0
                    // is removed. Otherwise slot 0 now watches the current showProgress object.
                    updateLiveDataRegistration(0, viewmodelShowProgress);


                    if (viewmodelShowProgress != null) {
                        // read viewmodel.showProgress.getValue()
                        viewmodelShowProgressGetValue = viewmodelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue())
                    viewmodelShowProgressGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // so the bar is GONE by default. The 0x100 and 0x200 bits only record which branch
                // was taken and are not read again.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelShowProgressGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowProgressViewVISIBLEViewGONE = (viewmodelShowProgressGetValueBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x3c covers invalidate-all, a new model, initial or serverResponse. serverResponse
            // is included because the full-name and email fields choose between initial's sub-user
            // and serverResponse.
            if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.initial
                        viewmodelInitial = viewmodel.getInitial();
                    }
                    updateLiveDataRegistration(2, viewmodelInitial);


                    if (viewmodelInitial != null) {
                        // read viewmodel.initial.getValue()
                        viewmodelInitialGetValue = viewmodelInitial.getValue();
                    }

                // The profile and its company logo are re-read only when something on the initial
                // side changed (0x34).
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewmodelInitialGetValue != null) {
                            // read viewmodel.initial.getValue().getProfile()
                            viewmodelInitialProfile = viewmodelInitialGetValue.getProfile();
                        }
                        if (viewmodelInitialProfile != null) {
                            // read viewmodel.initial.getValue().getProfile().getCompanyLogo()
                            viewmodelInitialProfileGetCompanyLogo = viewmodelInitialProfile.getCompanyLogo();
                        }
                }
                    if (viewmodelInitialGetValue != null) {
                        // read viewmodel.initial.getValue().getSubUser()
                        viewmodelInitialSubUser = viewmodelInitialGetValue.getSubUser();
                    }
                    // read viewmodel.initial.getValue().getSubUser() != null
                    viewmodelInitialSubUserNotNull = (viewmodelInitialSubUser) != (null);
                // Branch bits for userTitle: 0x80 means use the sub-user's name and 0x40 means use
                // the profile's name. Both are set only in the 0x34 case, where
                // viewmodelInitialProfile was just read.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelInitialSubUserNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Branch bits for the name and email fields: 0x800 and 0x2000 pick the sub-user's
                // name and email, while 0x400 and 0x1000 pick serverResponse's name and username.
                // Example: only serverResponse changed (dirty 0x8) and there is no sub-user, so
                // 0x400|0x1000 are added and the 0x1400 block below re-reads serverResponse.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewmodelInitialSubUserNotNull) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            }

            // 0x38: company and time zone come only from serverResponse, so a change to initial
            // alone skips this block.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.serverResponse
                        viewmodelServerResponse = viewmodel.getServerResponse();
                    }
                    updateLiveDataRegistration(3, viewmodelServerResponse);


                    if (viewmodelServerResponse != null) {
                        // read viewmodel.serverResponse.getValue()
                        viewmodelServerResponseGetValue = viewmodelServerResponse.getValue();
                    }


                    if (viewmodelServerResponseGetValue != null) {
                        // read viewmodel.serverResponse.getValue().getTimeZone()
                        viewmodelServerResponseTimeZone = viewmodelServerResponseGetValue.getTimeZone();
                        // read viewmodel.serverResponse.getValue().getCompany()
                        viewmodelServerResponseCompany = viewmodelServerResponseGetValue.getCompany();
                    }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (viewmodelInitialProfile != null) {
                    // read viewmodel.initial.getValue().getProfile().getName()
                    viewmodelInitialProfileName = viewmodelInitialProfile.getName();
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewmodelInitialSubUser != null) {
                    // read viewmodel.initial.getValue().getSubUser().getEmail()
                    viewmodelInitialSubUserGetEmail = viewmodelInitialSubUser.getEmail();
                }
        }

        // serverResponse is read again because this block can run when the 0x38 block did not.
        // Example: initial changed to a value without a sub-user (dirty 0x4), which skips 0x38 but
        // sets 0x400|0x1000. Slot 3 is registered either way.
        if ((dirtyFlags & 0x1400L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.serverResponse
                    viewmodelServerResponse = viewmodel.getServerResponse();
                }
                updateLiveDataRegistration(3, viewmodelServerResponse);


                if (viewmodelServerResponse != null) {
                    // read viewmodel.serverResponse.getValue()
                    viewmodelServerResponseGetValue = viewmodelServerResponse.getValue();
                }
            if ((dirtyFlags & 0x1000L) != 0) {


                    if (viewmodelServerResponseGetValue != null) {
                        // read viewmodel.serverResponse.getValue().getUsername()
                        viewmodelServerResponseUsername = viewmodelServerResponseGetValue.getUsername();
                    }
            }
            if ((dirtyFlags & 0x400L) != 0) {


                    if (viewmodelServerResponseGetValue != null) {
                        // read viewmodel.serverResponse.getValue().getName()
                        viewmodelServerResponseName = viewmodelServerResponseGetValue.getName();
                    }
            }
        }
        // 0x880 is the sub-user side of both choices, so the sub-user's name is read once and
        // serves both userTitle and the full name.
        if ((dirtyFlags & 0x880L) != 0) {

                if (viewmodelInitialSubUser != null) {
                    // read viewmodel.initial.getValue().getSubUser().getName()
                    viewmodelInitialSubUserName = viewmodelInitialSubUser.getName();
                }
        }

        // With no sub-user and no profile, userTitle ends up null.
        if ((dirtyFlags & 0x34L) != 0) {

                // read viewmodel.initial.getValue().getSubUser() != null ? viewmodel.initial.getValue().getSubUser().getName() : viewmodel.initial.getValue().getProfile().getName()
                userTitle = ((viewmodelInitialSubUserNotNull) ? (viewmodelInitialSubUserName) : (viewmodelInitialProfileName));
        }
        // If a sub-user is present, its name and email are shown. Otherwise serverResponse's name
        // and username are shown, and each is null when serverResponse holds no value.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read viewmodel.initial.getValue().getSubUser() != null ? viewmodel.initial.getValue().getSubUser().getName() : viewmodel.serverResponse.getValue().getName()
                fullName = ((viewmodelInitialSubUserNotNull) ? (viewmodelInitialSubUserName) : (viewmodelServerResponseName));
                // read viewmodel.initial.getValue().getSubUser() != null ? viewmodel.initial.getValue().getSubUser().getEmail() : viewmodel.serverResponse.getValue().getUsername()
                email = ((viewmodelInitialSubUserNotNull) ? (viewmodelInitialSubUserGetEmail) : (viewmodelServerResponseUsername));
        }

        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCompanyProfile, viewmodelServerResponseCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edTimeZonProfile, viewmodelServerResponseTimeZone);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edEmailProfile, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFullNameProfile, fullName);
        }
        // The company logo string and one drawable, passed twice, go to
        // BaseBindings.setImageResourceForProfile. The drawable is looked up again on every pass
        // that touches initial.
        if ((dirtyFlags & 0x34L) != 0) {

            com.calletia.app.android.presentation.base.BaseBindings.setImageResourceForProfile(this.ivLogo, viewmodelInitialProfileGetCompanyLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.profile_avatar_logo), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.profile_avatar_logo));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserTitle, userTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(viewmodelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings after this binding's own, on every pass.
        executeBindingsOn(profileToolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.showProgress
        0x2L: profileToolbarLayout
        0x4L: viewmodel.initial
        0x8L: viewmodel.serverResponse
        0x10L: viewmodel
        0x20L: invalidate all
    */
}
