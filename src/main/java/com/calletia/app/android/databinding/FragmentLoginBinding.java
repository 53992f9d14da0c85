/*
 * Declares typed handles to the views of the login screen layout, plus static entry points that
 * inflate or bind R.layout.fragment_login. The constructor assigns each public view field once,
 * and mViewModel holds the screen's LoginViewModel. That model is set only through the abstract
 * setViewModel and read back by getViewModel. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that do the work.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView forgetEmailTextView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout regionLinearLayout;

  @NonNull
  public final AppCompatSpinner regionsSpinner;

  @NonNull
  public final AppCompatTextView signTextView;

  @NonNull
  public final AppCompatEditText usernameTextView;

  @NonNull
  public final AppCompatEditText verificationCodeEditText;

  @NonNull
  public final AppCompatTextView versionTextView;

  /**
   * Marked bindable so a notifyPropertyChanged for this property from an implementation reaches
   * its observers.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources a subclass tracks. Views are
   * stored in the order of the parameters, so a caller must pass them in this order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView forgetEmailTextView, AppCompatButton loginButton, ImageView logoImageView,
      TextInputEditText passwordEditText, TextInputLayout passwordTextInputLayout,
      ProgressBar progress, ConstraintLayout regionLinearLayout, AppCompatSpinner regionsSpinner,
      AppCompatTextView signTextView, AppCompatEditText usernameTextView,
      AppCompatEditText verificationCodeEditText, AppCompatTextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetEmailTextView = forgetEmailTextView;
    this.loginButton = loginButton;
    this.logoImageView = logoImageView;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progress = progress;
    this.regionLinearLayout = regionLinearLayout;
    this.regionsSpinner = regionsSpinner;
    this.signTextView = signTextView;
    this.usernameTextView = usernameTextView;
    this.verificationCodeEditText = verificationCodeEditText;
    this.versionTextView = versionTextView;
  }

  /**
   * An implementation must store the model in mViewModel, because getViewModel returns that field
   * directly.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns null until a model is set, and afterwards the latest one.
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view under fragment_login. view is expected to be the
    // root of that layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
