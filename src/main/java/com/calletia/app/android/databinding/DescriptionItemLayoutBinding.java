package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

/**
 * Binding for description_item_layout: one expandable list per product description section. The
 * layout declares no variables; the adapter fills the list itself.
 */
public abstract class DescriptionItemLayoutBinding extends ViewDataBinding {
  /**
   * An ExpandableListView, because callers set an expandable adapter and a group click listener.
   */
  @NonNull
  public final ExpandableListView productDescriptionListView;

  /**
   * The list view arrives from the subclass's binding slot 1; the local field count is passed on
   * unchanged.
   */
  protected DescriptionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView productDescriptionListView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and non-null: the list exists for the binding's whole life.
    this.productDescriptionListView = productDescriptionListView;
  }

  @NonNull
  public static DescriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the other inflate and bind overloads below follow the
    // same pattern.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DescriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DescriptionItemLayoutBinding>inflateInternal(inflater, R.layout.description_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DescriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DescriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent: the root is not attached and its layout parameters are not
    // resolved against one.
    return ViewDataBinding.<DescriptionItemLayoutBinding>inflateInternal(inflater, R.layout.description_item_layout, null, false, component);
  }

  public static DescriptionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DescriptionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of description_item_layout; the result is cast to this type.
    return (DescriptionItemLayoutBinding)bind(component, view, R.layout.description_item_layout);
  }
}
