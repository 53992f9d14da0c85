/*
 * Gives typed access to the rv_item_physical_order layout: a final reference to its help button
 * and the TransactionResult that the row displays. The inflate overloads load the layout and the
 * bind overloads attach to a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default one. The subclass implements setHistoryResult and fills the
 * row's other views through private fields.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.TransactionResult;
import com.google.android.material.button.MaterialButton;

public abstract class RvItemPhysicalOrderBinding extends ViewDataBinding {
  /**
   * Holds the last TransactionResult given to setHistoryResult; the subclass reads it when
   * binding.
   */
  @Bindable
  protected TransactionResult mHistoryResult;

  public final MaterialButton helpButton;

  /**
   * Only the help button is exposed; the row's text views stay private to the subclass.
   */
  protected RvItemPhysicalOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton helpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
  }

  /**
   * Implementations store the result and request a rebind, so the row changes on a later pass, not
   * during this call.
   */
  public abstract void setHistoryResult(TransactionResult historyResult);

  public TransactionResult getHistoryResult() {
    return mHistoryResult;
  }

  @NonNull
  public static RvItemPhysicalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item_physical_order, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RvItemPhysicalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemPhysicalOrderBinding>inflateInternal(inflater, R.layout.rv_item_physical_order, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemPhysicalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and not sized
    // by any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item_physical_order, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static RvItemPhysicalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemPhysicalOrderBinding>inflateInternal(inflater, R.layout.rv_item_physical_order, null, false, component);
  }

  /**
   * The view must be inflated from rv_item_physical_order, because the cast in the next overload
   * expects that layout's binding type.
   */
  public static RvItemPhysicalOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RvItemPhysicalOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemPhysicalOrderBinding)bind(component, view, R.layout.rv_item_physical_order);
  }
}
