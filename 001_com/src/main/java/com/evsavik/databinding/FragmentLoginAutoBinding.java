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

public abstract class FragmentLoginAutoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLoginLogin;

  @NonNull
  public final android.widget.CheckBox cbAgree;

  @NonNull
  public final android.widget.ImageView imgLoginBack;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.LinearLayout llHunheng;

  @NonNull
  public final android.widget.LinearLayout llProtocol;

  @NonNull
  public final android.widget.LinearLayout llSms;

  @NonNull
  public final android.widget.LinearLayout llWx;

  @NonNull
  public final android.widget.LinearLayout llWxSms;

  @NonNull
  public final android.widget.LinearLayout llYinsi;

  @NonNull
  public final android.widget.TextView tvChange;

  @NonNull
  public final android.widget.TextView tvLoginTitle;

  @NonNull
  public final android.widget.TextView tvOtherLogin;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final android.widget.TextView tvYxs;

  @NonNull
  public final android.view.View viewCheck;

  @Bindable
  protected com.evsavik.ui.login.login.LoginViewModel mViewModel;

  protected FragmentLoginAutoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLoginLogin, android.widget.CheckBox cbAgree, android.widget.ImageView imgLoginBack, android.widget.ImageView ivLogo, android.widget.LinearLayout llHunheng, android.widget.LinearLayout llProtocol, android.widget.LinearLayout llSms, android.widget.LinearLayout llWx, android.widget.LinearLayout llWxSms, android.widget.LinearLayout llYinsi, android.widget.TextView tvChange, android.widget.TextView tvLoginTitle, android.widget.TextView tvOtherLogin, android.widget.TextView tvPhone, android.widget.TextView tvPrivacy, android.widget.TextView tvProtocol, android.widget.TextView tvYxs, android.view.View viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginLogin = btnLoginLogin;
    this.cbAgree = cbAgree;
    this.imgLoginBack = imgLoginBack;
    this.ivLogo = ivLogo;
    this.llHunheng = llHunheng;
    this.llProtocol = llProtocol;
    this.llSms = llSms;
    this.llWx = llWx;
    this.llWxSms = llWxSms;
    this.llYinsi = llYinsi;
    this.tvChange = tvChange;
    this.tvLoginTitle = tvLoginTitle;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvYxs = tvYxs;
    this.viewCheck = viewCheck;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.login.login.LoginViewModel viewModel);

  @Nullable
  public com.evsavik.ui.login.login.LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginAutoBinding>inflateInternal(inflater, R.layout.fragment_login_auto, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginAutoBinding>inflateInternal(inflater, R.layout.fragment_login_auto, null, false, component);
  }

  public static FragmentLoginAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginAutoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginAutoBinding)bind(component, view, R.layout.fragment_login_auto);
  }
}
