/*
 * Declares the view handles for the physical activation layout (a ViewPager, its ConstraintLayout
 * and a TabLayout) and the bindable PhysicalViewModel variable. Static factories inflate
 * R.layout.fragment_physical or bind an existing view, each resolving through ViewDataBinding with
 * this layout id and casting to this type. The subclass supplies setActivateViewModel and fills
 * the final fields through the protected constructor.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.activate.PhysicalViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPhysicalBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null until setActivateViewModel is called; getActivateViewModel returns it exactly as stored.
   */
  @Bindable
  protected PhysicalViewModel mActivateViewModel;

  protected FragmentPhysicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, ConstraintLayout root, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.root = root;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract so that the subclass controls the dirty bits and rebinding when the view model is
   * replaced.
   */
  public abstract void setActivateViewModel(@Nullable PhysicalViewModel activateViewModel);

  @Nullable
  public PhysicalViewModel getActivateViewModel() {
    return mActivateViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. attachToRoot decides whether the inflated
   * tree is added to root.
   */
  @NonNull
  public static FragmentPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhysicalBinding>inflateInternal(inflater, R.layout.fragment_physical, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentPhysicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhysicalBinding>inflateInternal(inflater, R.layout.fragment_physical, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_physical, using the default component.
   */
  public static FragmentPhysicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhysicalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhysicalBinding)bind(component, view, R.layout.fragment_physical);
  }
}
