/*
 * Gives typed access to the views of the rv_item_order_item layout: final references to four text
 * views and a divider view, plus the OrderItems value they show. The inflate overloads load the
 * layout and the bind overloads attach to a view already inflated from it. Each overload without a
 * component passes DataBindingUtil's default one. The subclass implements setOrderItem, which
 * stores the value and schedules the rebind that fills the text views.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.OrderItems;

public abstract class RvItemOrderItemBinding extends ViewDataBinding {
  @Bindable
  protected OrderItems mOrderItem;

  public final AppCompatTextView tvCount;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTotalPrice;

  public final AppCompatTextView tvUnitPrice;

  public final View viDivider;

  /**
   * Only stores the view references. The subclass passes them from bindings-array slots in this
   * parameter order, so both must change together.
   */
  protected RvItemOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCount, AppCompatTextView tvName, AppCompatTextView tvTotalPrice,
      AppCompatTextView tvUnitPrice, View viDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.viDivider = viDivider;
  }

  /**
   * Implementations store the value and request a rebind, so the text views update on a later
   * pass, not during this call.
   */
  public abstract void setOrderItem(OrderItems orderItem);

  public OrderItems getOrderItem() {
    return mOrderItem;
  }

  @NonNull
  public static RvItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item_order_item, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static RvItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemOrderItemBinding>inflateInternal(inflater, R.layout.rv_item_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the overload below, so the root is
    // returned detached and a parent's layout_ attributes are not applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item_order_item, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static RvItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemOrderItemBinding>inflateInternal(inflater, R.layout.rv_item_order_item, null, false, component);
  }

  /**
   * The view must come from rv_item_order_item, because the cast in the next overload expects the
   * binding type the library creates for that layout id.
   */
  public static RvItemOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RvItemOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemOrderItemBinding)bind(component, view, R.layout.rv_item_order_item);
  }
}
