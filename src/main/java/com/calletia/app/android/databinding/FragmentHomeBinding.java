/*
 * Declares typed handles to the views of the home screen layout, plus static entry points that
 * create or attach a binding for that layout. The constructor assigns each public view field once,
 * and the fields never change afterwards. mHomeViewModel holds the screen's HomeViewModel. It is
 * set only through the abstract setHomeViewModel, which FragmentHomeBindingImpl implements by
 * storing the model and scheduling a rebind. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads. Every path ends at
 * ViewDataBinding with R.layout.fragment_home.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.home.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appToolBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatButton btEGift;

  @NonNull
  public final AppCompatButton btPhysicalGift;

  @NonNull
  public final Group groupBalance;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final AppCompatImageView ivBalance;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final CardView regionCardView;

  @NonNull
  public final AppCompatImageView regionsImageView;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  /**
   * Marked bindable so that a notifyPropertyChanged for homeViewModel from the implementation
   * reaches observers of this property.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks. Each
   * view argument is stored exactly as passed, so a caller must pass views in this parameter
   * order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appToolBar, BottomNavigationView bottomNavigation, AppCompatButton btEGift,
      AppCompatButton btPhysicalGift, Group groupBalance, Guideline guideline,
      FrameLayout homeContainer, AppCompatImageView ivBalance, AppCompatImageView ivLogo,
      AppCompatImageView ivMenu, AppCompatImageView ivSearch, CardView regionCardView,
      AppCompatImageView regionsImageView, AppBarLayout toolbar, ConstraintLayout toolbarLayout,
      AppCompatTextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.bottomNavigation = bottomNavigation;
    this.btEGift = btEGift;
    this.btPhysicalGift = btPhysicalGift;
    this.groupBalance = groupBalance;
    this.guideline = guideline;
    this.homeContainer = homeContainer;
    this.ivBalance = ivBalance;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.regionCardView = regionCardView;
    this.regionsImageView = regionsImageView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBalance = tvBalance;
  }

  /**
   * The implementation must store the model in mHomeViewModel, because getHomeViewModel reads that
   * field directly.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    // Returns null until a model has been set, and afterwards the last model passed to
    // setHomeViewModel.
    return mHomeViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers never deal with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home under root. When attachToRoot is false, root only
    // provides layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated view is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class finds or creates for view under fragment_home. view is
    // expected to be the root of that layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
