/*
 * Gives typed access to the two views of the detail_title_layout layout, an arrow image and a
 * title text, and builds instances either by inflating that layout or by attaching to a view that
 * is already inflated. The short inflate and bind overloads pass the default binding component on
 * to the Object-typed overloads, and those hand the layout id to ViewDataBinding, which creates
 * the concrete binding. Both view fields are final, so they are set once in the constructor and
 * never change.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public abstract class DetailTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Receives views that a subclass has already resolved from the layout; _localFieldCount is the
   * number of observable slots that subclass tracks.
   */
  protected DetailTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowImageView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All inflating paths end in the four-argument overload, so the layout id is named in only two
    // places.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DetailTitleLayoutBinding>inflateInternal(inflater, R.layout.detail_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that has no parent layout
    // params applied.
    return ViewDataBinding.<DetailTitleLayoutBinding>inflateInternal(inflater, R.layout.detail_title_layout, null, false, component);
  }

  public static DetailTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DetailTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from detail_title_layout, because bind looks the
    // binding up by that layout id.
    return (DetailTitleLayoutBinding)bind(component, view, R.layout.detail_title_layout);
  }
}
