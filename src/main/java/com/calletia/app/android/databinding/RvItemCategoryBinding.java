/*
 * Declares the views of the category list item layout and the bindable category it shows, leaving
 * setCategory to the concrete binding. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the rv_item_category layout. Where no component
 * is given, the overload supplies DataBindingUtil's default component. The constructor only stores
 * the views it receives and does no lookup itself.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.ECategory;

public abstract class RvItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewIcon;

  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final AppCompatTextView textViewName;

  @Bindable
  protected ECategory mCategory;

  protected RvItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewIcon, AppCompatImageView ivCardIcon, AppCompatTextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewIcon = cardViewIcon;
    this.ivCardIcon = ivCardIcon;
    this.textViewName = textViewName;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change in a
   * later bind and not during this call.
   */
  public abstract void setCategory(@Nullable ECategory category);

  @Nullable
  public ECategory getCategory() {
    return mCategory;
  }

  @NonNull
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCategoryBinding>inflateInternal(inflater, R.layout.rv_item_category, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view without parent layout parameters.
    return ViewDataBinding.<RvItemCategoryBinding>inflateInternal(inflater, R.layout.rv_item_category, null, false, component);
  }

  public static RvItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from rv_item_category instead of inflating a new one.
    return (RvItemCategoryBinding)bind(component, view, R.layout.rv_item_category);
  }
}
