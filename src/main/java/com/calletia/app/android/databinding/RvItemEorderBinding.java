/*
 * Gives typed access to the views of the rv_item_eorder layout: final references to a barrier,
 * three buttons and four text views, plus the Order those views display. Callers get an instance
 * from inflate, which loads the layout, or from bind, which attaches to a view already inflated
 * from it. Each overload without a component passes DataBindingUtil's default one. A concrete
 * subclass implements setEOrder, which stores the order and schedules a rebind that copies its
 * values into the views.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.Order;
import com.google.android.material.button.MaterialButton;

public abstract class RvItemEorderBinding extends ViewDataBinding {
  @Bindable
  protected Order mEOrder;

  public final Barrier barrier;

  public final AppCompatButton btDetails;

  public final AppCompatButton btResend;

  public final MaterialButton helpButton;

  public final TextView tvOrderID;

  public final TextView tvOrderPhoneNumber;

  public final TextView tvOrderPrice;

  public final TextView tvOrderTime;

  /**
   * Only stores the view references. The subclass finds the views, casts entries of its bindings
   * array and passes them in this order, so changing the parameter order without changing that
   * call would put views in the wrong fields.
   */
  protected RvItemEorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatButton btDetails, AppCompatButton btResend,
      MaterialButton helpButton, TextView tvOrderID, TextView tvOrderPhoneNumber,
      TextView tvOrderPrice, TextView tvOrderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btDetails = btDetails;
    this.btResend = btResend;
    this.helpButton = helpButton;
    this.tvOrderID = tvOrderID;
    this.tvOrderPhoneNumber = tvOrderPhoneNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
  }

  /**
   * Implementations store the order and request a rebind, so the views change on a later binding
   * pass, not during this call.
   */
  public abstract void setEOrder(Order eOrder);

  public Order getEOrder() {
    return mEOrder;
  }

  @NonNull
  public static RvItemEorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that the library inflates the layout and builds
    // the binding in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item_eorder, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static RvItemEorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemEorderBinding>inflateInternal(inflater, R.layout.rv_item_eorder, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemEorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root view is returned detached and a
    // parent's layout_ attributes are not applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item_eorder, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static RvItemEorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemEorderBinding>inflateInternal(inflater, R.layout.rv_item_eorder, null, false, component);
  }

  /**
   * The view must have been inflated from rv_item_eorder. The cast in the overload below relies on
   * the library returning a binding of this type for that layout id.
   */
  public static RvItemEorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RvItemEorderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemEorderBinding)bind(component, view, R.layout.rv_item_eorder);
  }
}
