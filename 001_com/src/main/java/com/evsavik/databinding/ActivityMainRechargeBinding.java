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

/**
 * Binding for the store-card top-up screen: the toolbar, the store and member header, the tabs and their pages.
 */
public abstract class ActivityMainRechargeBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout ctlFocus;

  @NonNull
  public final android.widget.ImageView ivRechargeStoreIcon;

  @NonNull
  public final android.widget.TextView tvRechargeStorename;

  @NonNull
  public final android.widget.TextView tvRechargeUsername;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  @Bindable
  protected com.evsavik.ui.mine.offlinecard.recharge.RechargeMainViewModel mViewModel;

  protected ActivityMainRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.flyco.tablayout.CommonTabLayout ctlFocus, android.widget.ImageView ivRechargeStoreIcon, android.widget.TextView tvRechargeStorename, android.widget.TextView tvRechargeUsername, androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ctlFocus = ctlFocus;
    this.ivRechargeStoreIcon = ivRechargeStoreIcon;
    this.tvRechargeStorename = tvRechargeStorename;
    this.tvRechargeUsername = tvRechargeUsername;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.recharge.RechargeMainViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.offlinecard.recharge.RechargeMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainRechargeBinding>inflateInternal(inflater, R.layout.activity_main_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainRechargeBinding>inflateInternal(inflater, R.layout.activity_main_recharge, null, false, component);
  }

  public static ActivityMainRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainRechargeBinding)bind(component, view, R.layout.activity_main_recharge);
  }
}
