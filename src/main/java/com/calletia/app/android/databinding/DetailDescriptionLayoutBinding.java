package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

/**
 * Binding for detail_description_layout, the child row under a description title. It holds the
 * description text view; the layout declares no variables, so the adapter sets the text itself.
 */
public abstract class DetailDescriptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * The text view arrives from the subclass's binding slot 1; the local field count is passed on
   * unchanged.
   */
  protected DetailDescriptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and non-null, so callers can set text without a null check.
    this.descriptionTextView = descriptionTextView;
  }

  @NonNull
  public static DetailDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the other overloads below follow the same pattern.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailDescriptionLayoutBinding>inflateInternal(inflater, R.layout.detail_description_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent: the root is not attached and its layout parameters are not
    // resolved against one.
    return ViewDataBinding.<DetailDescriptionLayoutBinding>inflateInternal(inflater, R.layout.detail_description_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from detail_description_layout.
   */
  public static DetailDescriptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DetailDescriptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of detail_description_layout; the result is cast to this type.
    return (DetailDescriptionLayoutBinding)bind(component, view, R.layout.detail_description_layout);
  }
}
