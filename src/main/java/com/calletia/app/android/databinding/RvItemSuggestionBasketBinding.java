/*
 * Holds the views of a suggestion-basket row and the SuggestionBasketModel bound to it. The
 * inflate overloads create the rv_item_suggestion_basket layout with or without a parent, and bind
 * attaches to a view of that layout that already exists. Each path ends in the library's
 * inflateInternal or bind and casts the result to this type. setSuggestion is abstract: a subclass
 * stores the model, marks it dirty and refreshes the icon, texts and visibilities. getSuggestion
 * just returns that field.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.SuggestionBasketModel;

public abstract class RvItemSuggestionBasketBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setSuggestion assigns it; the rebind reads count, price, title,
   * pre-order state and image from it.
   */
  @Bindable
  protected SuggestionBasketModel mSuggestion;

  /**
   * Layout helper positioned by id; it receives no bound value.
   */
  public final Barrier barrier;

  public final AppCompatImageView ivCardIcon;

  public final AppCompatTextView textViewBuyAble;

  public final AppCompatTextView textViewPreOrder;

  public final AppCompatTextView tvCardCount;

  public final AppCompatTextView tvCardName;

  public final AppCompatTextView tvCardPrice;

  /**
   * Stores each view exactly as passed; the caller must supply them in this parameter order,
   * already cast.
   */
  protected RvItemSuggestionBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatImageView ivCardIcon, AppCompatTextView textViewBuyAble,
      AppCompatTextView textViewPreOrder, AppCompatTextView tvCardCount,
      AppCompatTextView tvCardName, AppCompatTextView tvCardPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ivCardIcon = ivCardIcon;
    this.textViewBuyAble = textViewBuyAble;
    this.textViewPreOrder = textViewPreOrder;
    this.tvCardCount = tvCardCount;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
  }

  public abstract void setSuggestion(@Nullable SuggestionBasketModel suggestion);

  @Nullable
  public SuggestionBasketModel getSuggestion() {
    return mSuggestion;
  }

  /**
   * Default binding component; with attachToRoot false the parent only sizes the root and the
   * caller adds it.
   */
  @NonNull
  public static RvItemSuggestionBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overloads without a component call it with DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static RvItemSuggestionBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvItemSuggestionBasketBinding)inflateInternal(inflater, R.layout.rv_item_suggestion_basket, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved.
   */
  @NonNull
  public static RvItemSuggestionBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemSuggestionBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvItemSuggestionBasketBinding)inflateInternal(inflater, R.layout.rv_item_suggestion_basket, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast expects a binding made for rv_item_suggestion_basket.
   */
  public static RvItemSuggestionBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemSuggestionBasketBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemSuggestionBasketBinding)bind(component, view, R.layout.rv_item_suggestion_basket);
  }
}
