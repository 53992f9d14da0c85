/*
 * Holds the views of a wallet row, among them an image, several text fields and a MaterialButton,
 * together with the bindable Wallet shown in them. The inflate overloads create the rv_item_wallet
 * layout with or without a parent, and bind attaches to a view of that layout that already exists.
 * Each path ends in the library's inflateInternal or bind and casts the result to this type.
 * setWallet is abstract, so storing the value and updating the views is left to a subclass.
 * getWallet only returns the stored field.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.Wallet;
import com.google.android.material.button.MaterialButton;

public abstract class RvItemWalletBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setWallet assigns it; getWallet returns it as stored.
   */
  @Bindable
  protected Wallet mWallet;

  public final AppCompatImageView ivIcon;

  /**
   * A button rather than a text view; it is exposed so callers can attach their own click
   * handling.
   */
  public final MaterialButton orderItems;

  public final AppCompatTextView tvAmount;

  public final AppCompatTextView tvCardType;

  public final AppCompatTextView tvItems;

  public final AppCompatTextView tvOrderId;

  public final AppCompatTextView tvTime;

  /**
   * Stores every view exactly as passed; a subclass must supply them already cast and in this
   * parameter order.
   */
  protected RvItemWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, MaterialButton orderItems, AppCompatTextView tvAmount,
      AppCompatTextView tvCardType, AppCompatTextView tvItems, AppCompatTextView tvOrderId,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.orderItems = orderItems;
    this.tvAmount = tvAmount;
    this.tvCardType = tvCardType;
    this.tvItems = tvItems;
    this.tvOrderId = tvOrderId;
    this.tvTime = tvTime;
  }

  public abstract void setWallet(@Nullable Wallet wallet);

  @Nullable
  public Wallet getWallet() {
    return mWallet;
  }

  /**
   * Default binding component; with attachToRoot false the parent only provides layout parameters
   * for the root.
   */
  @NonNull
  public static RvItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overloads without a component call it with DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static RvItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvItemWalletBinding)inflateInternal(inflater, R.layout.rv_item_wallet, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout parameters are not resolved against one.
   */
  @NonNull
  public static RvItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvItemWalletBinding)inflateInternal(inflater, R.layout.rv_item_wallet, null, false, component);
  }

  /**
   * Reuses an inflated view instead of creating one; the cast expects a binding made for
   * rv_item_wallet.
   */
  public static RvItemWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemWalletBinding)bind(component, view, R.layout.rv_item_wallet);
  }
}
