package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.SimpleDataModel;

/**
 * Binding for R.layout.li_confirm: a LinearLayout root with a title and a text view, both filled
 * from one SimpleDataModel.
 */
public abstract class LiConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout root;

  /**
   * Written only through setDataModel; it may be null, and getDataModel returns whatever was last
   * set.
   */
  @Bindable
  protected SimpleDataModel mDataModel;

  protected LiConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText, TextView itemTitle, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.itemTitle = itemTitle;
    this.root = root;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass, not during this call.
   */
  public abstract void setDataModel(@Nullable SimpleDataModel dataModel);

  @Nullable
  public SimpleDataModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static LiConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so any custom default must be installed before the
    // first inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
   */
  @NonNull
  @Deprecated
  public static LiConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiConfirmBinding>inflateInternal(inflater, R.layout.li_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static LiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static LiConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiConfirmBinding>inflateInternal(inflater, R.layout.li_confirm, null, false, component);
  }

  /**
   * The view must be the root of a li_confirm layout.
   */
  public static LiConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #bind(View)}.
   */
  @Deprecated
  public static LiConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiConfirmBinding)bind(component, view, R.layout.li_confirm);
  }
}
