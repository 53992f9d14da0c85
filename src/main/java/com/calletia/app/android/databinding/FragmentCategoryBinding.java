/*
 * Binds the category screen layout R.layout.fragment_category to its views and to a
 * CategoryViewModel. The views are exposed as final fields that the constructor fills once. The
 * inflate overloads create the views and the binding together, and bind wraps an existing tree;
 * all of them resolve through ViewDataBinding with this layout id. The model is kept in
 * mViewModel, and setViewModel is left to subclasses.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.ehome.category.CategoryViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike the constructor's root View argument, this field is the layout's ConstraintLayout with
   * the id root, so the two names refer to different things.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvECategory;

  @Bindable
  protected CategoryViewModel mViewModel;

  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FloatingActionButton favoriteButton,
      ProgressBar progressBar, ConstraintLayout root, RecyclerView rvECategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.favoriteButton = favoriteButton;
    this.progressBar = progressBar;
    this.root = root;
    this.rvECategory = rvECategory;
  }

  /**
   * Abstract, so every concrete binding supplies how a new model is stored and how a refresh of
   * the views is requested.
   */
  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root and attachToRoot behave as in LayoutInflater, attaching
    // the tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_category, because the layout id decides which
    // binding class is built.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
