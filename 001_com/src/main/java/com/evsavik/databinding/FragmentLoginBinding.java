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

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLoginLogin;

  @NonNull
  public final android.widget.Button btnLoginWx;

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
  public final android.widget.LinearLayout llYinsi;

  @NonNull
  public final android.widget.TextView tvLoginTitle;

  @NonNull
  public final android.widget.TextView tvLoginWx;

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

  @NonNull
  public final android.view.View viewCheck;

  @Bindable
  protected com.evsavik.ui.login.login.LoginViewModel mViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLoginLogin, android.widget.Button btnLoginWx, android.widget.CheckBox cbAgree, android.widget.EditText etCode, android.widget.EditText etPhone, android.widget.ImageView imgLoginBack, android.widget.ImageView ivSmile, android.widget.LinearLayout llProtocol, android.widget.LinearLayout llYinsi, android.widget.TextView tvLoginTitle, android.widget.TextView tvLoginWx, android.widget.TextView tvPrivacy, android.widget.TextView tvProtocol, android.widget.TextView tvRegisterRegisterVerify, android.widget.TextView tvSlogan, android.widget.TextView tvWelcome, android.view.View viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginLogin = btnLoginLogin;
    this.btnLoginWx = btnLoginWx;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imgLoginBack = imgLoginBack;
    this.ivSmile = ivSmile;
    this.llProtocol = llProtocol;
    this.llYinsi = llYinsi;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginWx = tvLoginWx;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvRegisterRegisterVerify = tvRegisterRegisterVerify;
    this.tvSlogan = tvSlogan;
    this.tvWelcome = tvWelcome;
    this.viewCheck = viewCheck;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.login.login.LoginViewModel viewModel);

  @Nullable
  public com.evsavik.ui.login.login.LoginViewModel getViewModel() {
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
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
