package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLoginLogin;

  @NonNull
  public final android.widget.CheckBox cbAgree;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageView imgLoginBack;

  @NonNull
  public final android.widget.ImageView ivSmile;

  @NonNull
  public final android.widget.LinearLayout llProtocol;

  @NonNull
  public final android.widget.TextView tvLoginTitle;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final android.widget.TextView tvRegisterRegisterVerify;

  @NonNull
  public final android.widget.TextView tvSlogan;

  @NonNull
  public final android.widget.TextView tvWelcome;

  @Bindable
  protected com.evsavik.ui.login.login.LoginPhoneViewModel mViewModel;

  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLoginLogin, android.widget.CheckBox cbAgree, android.widget.EditText etCode, android.widget.EditText etPhone, android.widget.ImageView imgLoginBack, android.widget.ImageView ivSmile, android.widget.LinearLayout llProtocol, android.widget.TextView tvLoginTitle, android.widget.TextView tvPrivacy, android.widget.TextView tvProtocol, android.widget.TextView tvRegisterRegisterVerify, android.widget.TextView tvSlogan, android.widget.TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginLogin = btnLoginLogin;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imgLoginBack = imgLoginBack;
    this.ivSmile = ivSmile;
    this.llProtocol = llProtocol;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvRegisterRegisterVerify = tvRegisterRegisterVerify;
    this.tvSlogan = tvSlogan;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.login.login.LoginPhoneViewModel viewModel);

  @Nullable
  public com.evsavik.ui.login.login.LoginPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
