/*
 * Declares the typed view holder for the profile screen layout. It exposes the layout's views as
 * final fields, holds the bound ProfileViewModel, and offers static factories that inflate the
 * layout or attach to an already inflated view. A concrete subclass fills the fields through the
 * protected constructor and implements setViewmodel, which is how mViewmodel changes before the
 * next binding pass reads it.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.profile.ProfileViewModel;

/**
 * Abstract so that inflateInternal and bind, both keyed on R.layout.fragment_profile, can return
 * the concrete implementation while callers use only these fields and accessors.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btPinCodeModify;

  @NonNull
  public final AppCompatButton btPinCodeRemove;

  @NonNull
  public final AppCompatButton btPinCodeSet;

  @NonNull
  public final AppCompatTextView edCompanyProfile;

  @NonNull
  public final AppCompatTextView edEmailProfile;

  @NonNull
  public final AppCompatTextView edFullNameProfile;

  @NonNull
  public final AppCompatTextView edTimeZonProfile;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final Barrier pinActionsBottom;

  /**
   * A binding for the included toolbar layout, not a View. The toolbar's own views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding profileToolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout inside the layout whose id is root. It is not the top-level view passed to
   * the constructor as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * The last model handed to setViewmodel. When it is null, every bound text becomes null and the
   * progress bar is GONE on the next pass.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * _localFieldCount tells the superclass how many observed fields to track. The view arguments
   * are stored as given, in this order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btPinCodeModify, AppCompatButton btPinCodeRemove, AppCompatButton btPinCodeSet,
      AppCompatTextView edCompanyProfile, AppCompatTextView edEmailProfile,
      AppCompatTextView edFullNameProfile, AppCompatTextView edTimeZonProfile,
      AppCompatImageView ivLogo, Barrier pinActionsBottom, ToolbarLayoutBinding profileToolbarLayout,
      ProgressBar progressBar, ConstraintLayout root, TextView tvUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPinCodeModify = btPinCodeModify;
    this.btPinCodeRemove = btPinCodeRemove;
    this.btPinCodeSet = btPinCodeSet;
    this.edCompanyProfile = edCompanyProfile;
    this.edEmailProfile = edEmailProfile;
    this.edFullNameProfile = edFullNameProfile;
    this.edTimeZonProfile = edTimeZonProfile;
    this.ivLogo = ivLogo;
    this.pinActionsBottom = pinActionsBottom;
    this.profileToolbarLayout = profileToolbarLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.tvUserTitle = tvUserTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on a
   * later binding pass rather than inside this call.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated fragment_profile layout.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
