/*
 * Holds the single text view and card of a price-confirmation row, together with the two values
 * that fill it: a Suggestion and a currency string. Every static factory ends in the library's
 * inflateInternal or bind with the rv_item_price_confirm layout and casts the result to this type.
 * The setters are abstract, so a subclass decides how a new value marks the binding dirty and
 * refreshes the text. The getters only return the protected fields that those setters write.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.Suggestion;

public abstract class RvItemPriceConfirmBinding extends ViewDataBinding {
  /**
   * Written only by setSuggestion in a subclass; the rebind reads its price into the formatted
   * text, and a null value is allowed.
   */
  @Bindable
  protected Suggestion mSuggestion;

  /**
   * Passed as the first format argument next to the suggestion price; may be null.
   */
  @Bindable
  protected String mCurrency;

  public final AppCompatTextView itemText;

  public final CardView root;

  /**
   * Receives views already found in the inflated hierarchy and stores them unchanged;
   * _localFieldCount goes straight to the base class.
   */
  protected RvItemPriceConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemText, CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.root = root;
  }

  public abstract void setSuggestion(@Nullable Suggestion suggestion);

  @Nullable
  public Suggestion getSuggestion() {
    return mSuggestion;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static RvItemPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvItemPriceConfirmBinding)inflateInternal(inflater, R.layout.rv_item_price_confirm, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout parameters are not resolved against one.
   */
  @NonNull
  public static RvItemPriceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvItemPriceConfirmBinding)inflateInternal(inflater, R.layout.rv_item_price_confirm, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one; the cast expects a binding made for
   * rv_item_price_confirm.
   */
  public static RvItemPriceConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemPriceConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemPriceConfirmBinding)bind(component, view, R.layout.rv_item_price_confirm);
  }
}
