/*
 * Binds the code entry layout R.layout.fragment_code to its views and to a CodeViewModel. The
 * layout's views with ids are final fields, filled once in the constructor: two radio buttons in a
 * group, separate layouts and text fields for a single barcode and for a from/to serial number
 * range, an action button and a progress bar. The inflate overloads create the view tree and
 * binding, and bind wraps an existing one; all go through ViewDataBinding with this layout id. The
 * model is kept in mCodeViewModel, which is set only through the abstract setCodeViewModel.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.code.CodeViewModel;

public abstract class FragmentCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton active;

  @NonNull
  public final FrameLayout barcodeRangeImage;

  @NonNull
  public final RadioButton multiple;

  @NonNull
  public final LinearLayout multipleBarcodeLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the single and multiple radio buttons, and the layouts singleBarcodeLayout and
   * multipleBarcodeLayout are fields of their own, so each can be reached directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout root;

  /**
   * This field and serialNumberToEdittext hold the two ends of the serial number range, while
   * singleBarcodeEdittext holds one code.
   */
  @NonNull
  public final AppCompatEditText serialNumberFromEdittext;

  @NonNull
  public final AppCompatEditText serialNumberToEdittext;

  @NonNull
  public final RadioButton single;

  @NonNull
  public final AppCompatEditText singleBarcodeEdittext;

  @NonNull
  public final LinearLayout singleBarcodeLayout;

  @Bindable
  protected CodeViewModel mCodeViewModel;

  protected FragmentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton active, FrameLayout barcodeRangeImage, RadioButton multiple,
      LinearLayout multipleBarcodeLayout, ProgressBar progressBar, RadioGroup radioGroup,
      RelativeLayout root, AppCompatEditText serialNumberFromEdittext,
      AppCompatEditText serialNumberToEdittext, RadioButton single,
      AppCompatEditText singleBarcodeEdittext, LinearLayout singleBarcodeLayout) {
    // The superclass is set up first with the component, root view and observed field count, then
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.barcodeRangeImage = barcodeRangeImage;
    this.multiple = multiple;
    this.multipleBarcodeLayout = multipleBarcodeLayout;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.root = root;
    this.serialNumberFromEdittext = serialNumberFromEdittext;
    this.serialNumberToEdittext = serialNumberToEdittext;
    this.single = single;
    this.singleBarcodeEdittext = singleBarcodeEdittext;
    this.singleBarcodeLayout = singleBarcodeLayout;
  }

  /**
   * Abstract, so a concrete binding must define how a new model, or null, is stored and applied to
   * the views.
   */
  public abstract void setCodeViewModel(@Nullable CodeViewModel codeViewModel);

  @Nullable
  public CodeViewModel getCodeViewModel() {
    return mCodeViewModel;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the tree is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation; the caller must attach the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, null, false, component);
  }

  public static FragmentCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view tree inflated from fragment_code, since the layout id
    // selects the binding class.
    return (FragmentCodeBinding)bind(component, view, R.layout.fragment_code);
  }
}
