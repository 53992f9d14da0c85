/*
 * Binds the fragment_dialog_add_to_card layout with fifteen final view references, among them text
 * views, buttons, an edit text, an image, a barrier, a group and a divider. It also holds two
 * bindable variables, a gift and an add-to-card view model. Both variables are written only
 * through abstract setters that a concrete subclass supplies, and read back through plain getters.
 * The static factories all end in the library's inflateInternal or bind with
 * R.layout.fragment_dialog_add_to_card, which produces that subclass.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.EGift;
import com.calletia.app.android.presentation.addcard.AddToCardViewModel;

public abstract class FragmentDialogAddToCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatTextView appCompatTextView2;

    /**
     * The barrier and the group are ConstraintLayout helpers, exposed here like any other view.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatButton btCheckout;

    @NonNull
    public final AppCompatButton descriptionButton;

    @NonNull
    public final Group groupAddToCard;

    @NonNull
    public final AppCompatImageView imCardIcon;

    @NonNull
    public final TextView priceRange;

    @NonNull
    public final TextView priceWithProfit;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final AppCompatTextView tvPreOrder;

    @NonNull
    public final AppCompatTextView tvPrice;

    /**
     * The only editable input among these fields.
     */
    @NonNull
    public final AppCompatEditText typePrice;

    /**
     * Typed as plain View, so callers need a cast to use any widget-specific method.
     */
    @NonNull
    public final View viDivider;

    /**
     * Written only by the subclass's setGift, and getGift returns null until a gift is bound.
     */
    @Bindable
    protected EGift mGift;

    /**
     * Separate from mGift, so either one can be set or left null on its own.
     */
    @Bindable
    protected AddToCardViewModel mViewmodel;

    /**
     * The arguments are ordered alphabetically by field name, and the subclass must pass each
     * mapped view in the matching position.
     */
    protected FragmentDialogAddToCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView,
                                             AppCompatTextView appCompatTextView2, Barrier barrier, AppCompatButton btCheckout,
                                             AppCompatButton descriptionButton, Group groupAddToCard, AppCompatImageView imCardIcon,
                                             TextView priceRange, TextView priceWithProfit, AppCompatTextView tvDescription,
                                             AppCompatTextView tvNumber, AppCompatTextView tvPreOrder, AppCompatTextView tvPrice,
                                             AppCompatEditText typePrice, View viDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.barrier = barrier;
        this.btCheckout = btCheckout;
        this.descriptionButton = descriptionButton;
        this.groupAddToCard = groupAddToCard;
        this.imCardIcon = imCardIcon;
        this.priceRange = priceRange;
        this.priceWithProfit = priceWithProfit;
        this.tvDescription = tvDescription;
        this.tvNumber = tvNumber;
        this.tvPreOrder = tvPreOrder;
        this.tvPrice = tvPrice;
        this.typePrice = typePrice;
        this.viDivider = viDivider;
    }

    /**
     * The subclass supplies the body, and this class keeps only the field and the getter.
     */
    public abstract void setGift(@Nullable EGift gift);

    @Nullable
    public EGift getGift() {
        return mGift;
    }

    public abstract void setViewmodel(@Nullable AddToCardViewModel viewmodel);

    @Nullable
    public AddToCardViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentDialogAddToCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the root only supplies layout params unless attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogAddToCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogAddToCardBinding>inflateInternal(inflater, R.layout.fragment_dialog_add_to_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogAddToCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogAddToCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogAddToCardBinding>inflateInternal(inflater, R.layout.fragment_dialog_add_to_card, null, false, component);
    }

    public static FragmentDialogAddToCardBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_dialog_add_to_card instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogAddToCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a general ViewDataBinding, so it is cast to this type.
        return (FragmentDialogAddToCardBinding)bind(component, view, R.layout.fragment_dialog_add_to_card);
    }
}
