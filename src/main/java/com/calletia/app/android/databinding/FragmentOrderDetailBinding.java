/*
 * Declares the typed view handles and the two bindable variables for the order detail layout, and
 * offers static factories that inflate R.layout.fragment_order_detail or bind a view that is
 * already inflated. Every factory resolves through ViewDataBinding.inflateInternal or bind with
 * this layout id and casts the result to this type. The concrete subclass fills the final view
 * fields through the protected constructor and implements setOrder and setViewmodel. The getters
 * return whatever those setters last stored, and null before they are called.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.Order;
import com.calletia.app.android.presentation.order.detail.OrderDetailViewModel;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btResend;

  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvItemsTitle;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOrderPhone;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  @NonNull
  public final View viDivider;

  @Bindable
  protected OrderDetailViewModel mViewmodel;

  @Bindable
  protected Order mOrder;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for change callbacks.
   * Each view argument is stored unchanged in the public field of the same name.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatButton btResend, RecyclerView rvOrderItems,
      ToolbarLayoutBinding toolbarLayout, AppCompatTextView tvCount, AppCompatTextView tvItemsTitle,
      AppCompatTextView tvMainTitle, AppCompatTextView tvName, AppCompatTextView tvOrderId,
      AppCompatTextView tvOrderPhone, AppCompatTextView tvOrderTime, AppCompatTextView tvTotal,
      AppCompatTextView tvTotalPrice, AppCompatTextView tvUnitPrice, View viDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btResend = btResend;
    this.rvOrderItems = rvOrderItems;
    this.toolbarLayout = toolbarLayout;
    this.tvCount = tvCount;
    this.tvItemsTitle = tvItemsTitle;
    this.tvMainTitle = tvMainTitle;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderTime = tvOrderTime;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.viDivider = viDivider;
  }

  /**
   * Abstract so that the subclass decides whether storing the view model marks anything for
   * rebinding.
   */
  public abstract void setViewmodel(@Nullable OrderDetailViewModel viewmodel);

  @Nullable
  public OrderDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no container supplies layout parameters
   * for the root view.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_order_detail, using the default component.
   */
  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
