/*
 * Binding for the registration screen's layout. It keeps final references to that layout's button,
 * two checkboxes, four text inputs with their four input layouts, four text views and a title
 * view, along with the RegisterViewModel being shown. The static inflate and bind methods either
 * inflate fragment_register or attach to a view already built from it. The overloads without a
 * component pass DataBindingUtil's default component on to the ones that take one. A subclass
 * fills the view fields through the protected constructor and supplies setViewModel.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evsavik.R;
import com.evsavik.ui.login.register.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegisterRegister;

  @NonNull
  public final CheckBox cbRegisterRegisterShowRepeatPassword;

  @NonNull
  public final CheckBox cbRegisterRegisterShowpassword;

  @NonNull
  public final TextInputEditText etRegisterPhone;

  @NonNull
  public final TextInputEditText etRegisterRegisterCode;

  @NonNull
  public final TextInputEditText etRegisterRegisterPass;

  @NonNull
  public final TextInputEditText etRegisterRegisterRepeatPass;

  @NonNull
  public final TextInputLayout tilRegisterPhone;

  @NonNull
  public final TextInputLayout tilRegisterRegisterCode;

  @NonNull
  public final TextInputLayout tilRegisterRegisterPass;

  @NonNull
  public final TextInputLayout tilRegisterRegisterRepeatPasse;

  @NonNull
  public final TextView tvRegisterLoginTitleSmall;

  @NonNull
  public final TextView tvRegisterProtocol;

  @NonNull
  public final TextView tvRegisterRegisterTitleLarge;

  @NonNull
  public final TextView tvRegisterRegisterVerify;

  @NonNull
  public final View viewRegisterRegisterTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a model
   * is set, so readers must allow for null.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Views are assigned purely by argument position, and several arguments share a type, so
   * swapping two TextInputEditText or TextView arguments still compiles but wires the wrong widget
   * to the field. _localFieldCount is the number of observable fields the subclass tracks; the
   * subclass below passes 4.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegisterRegister, CheckBox cbRegisterRegisterShowRepeatPassword,
      CheckBox cbRegisterRegisterShowpassword, TextInputEditText etRegisterPhone,
      TextInputEditText etRegisterRegisterCode, TextInputEditText etRegisterRegisterPass,
      TextInputEditText etRegisterRegisterRepeatPass, TextInputLayout tilRegisterPhone,
      TextInputLayout tilRegisterRegisterCode, TextInputLayout tilRegisterRegisterPass,
      TextInputLayout tilRegisterRegisterRepeatPasse, TextView tvRegisterLoginTitleSmall,
      TextView tvRegisterProtocol, TextView tvRegisterRegisterTitleLarge,
      TextView tvRegisterRegisterVerify, View viewRegisterRegisterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterRegister = btnRegisterRegister;
    this.cbRegisterRegisterShowRepeatPassword = cbRegisterRegisterShowRepeatPassword;
    this.cbRegisterRegisterShowpassword = cbRegisterRegisterShowpassword;
    this.etRegisterPhone = etRegisterPhone;
    this.etRegisterRegisterCode = etRegisterRegisterCode;
    this.etRegisterRegisterPass = etRegisterRegisterPass;
    this.etRegisterRegisterRepeatPass = etRegisterRegisterRepeatPass;
    this.tilRegisterPhone = tilRegisterPhone;
    this.tilRegisterRegisterCode = tilRegisterRegisterCode;
    this.tilRegisterRegisterPass = tilRegisterRegisterPass;
    this.tilRegisterRegisterRepeatPasse = tilRegisterRegisterRepeatPasse;
    this.tvRegisterLoginTitleSmall = tvRegisterLoginTitleSmall;
    this.tvRegisterProtocol = tvRegisterProtocol;
    this.tvRegisterRegisterTitleLarge = tvRegisterRegisterTitleLarge;
    this.tvRegisterRegisterVerify = tvRegisterRegisterVerify;
    this.viewRegisterRegisterTitle = viewRegisterRegisterTitle;
  }

  /**
   * The subclass below stores the model in mViewModel, marks it dirty and asks for a rebind, so
   * the views update on a later binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is left unattached and the layout's root layout
    // parameters are not applied, as LayoutInflater does when there is no parent.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The component-free overload routes here with the default component; the cast relies on view
    // having been inflated from fragment_register.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
