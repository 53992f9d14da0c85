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

/**
 * Binding for the rv_item_wallet_order_item layout: one line of a wallet entry's order, with
 * name, unit price, count and total, plus a divider view.
 */
public abstract class RvItemWalletOrderItemBinding extends ViewDataBinding {
  /**
   * The four text views are written only by executeBindings from mOrderItem. The fields are final
   * and set once in the constructor.
   */
  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  /**
   * The divider has an id but no expression and is never updated by the binding.
   */
  @NonNull
  public final View viDivider;

  @Bindable
  protected OrderItems mOrderItem;

  /**
   * _localFieldCount is the number of observed fields. 0 means OrderItems is read on each pass and
   * never observed for changes.
   */
  protected RvItemWalletOrderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCount, AppCompatTextView tvName,
      AppCompatTextView tvTotalPrice, AppCompatTextView tvUnitPrice, View viDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.viDivider = viDivider;
  }

  /**
   * Assigning the item only schedules a rebind; the text is updated when pending bindings execute.
   */
  public abstract void setOrderItem(@Nullable OrderItems orderItem);

  /**
   * Returns the last item set, or null before any. Until pending bindings run, the views can still
   * show the previous item.
   */
  @Nullable
  public OrderItems getOrderItem() {
    return mOrderItem;
  }

  /**
   * For a RecyclerView row, pass the parent with attachToRoot false. The row keeps its XML layout
   * params and the adapter attaches it.
   */
  @NonNull
  public static RvItemWalletOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvItemWalletOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast type must match rv_item_wallet_order_item, which is the layout inflated here.
    return ViewDataBinding.<RvItemWalletOrderItemBinding>inflateInternal(inflater, R.layout.rv_item_wallet_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemWalletOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvItemWalletOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemWalletOrderItemBinding>inflateInternal(inflater, R.layout.rv_item_wallet_order_item, null, false, component);
  }

  /**
   * Only works on a view inflated from rv_item_wallet_order_item.
   */
  public static RvItemWalletOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvItemWalletOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views of this layout.
    return (RvItemWalletOrderItemBinding)bind(component, view, R.layout.rv_item_wallet_order_item);
  }
}
