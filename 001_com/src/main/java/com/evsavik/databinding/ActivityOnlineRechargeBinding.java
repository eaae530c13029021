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
 * Binding for the online top-up: the toolbar, the store and member header, the amount field, the offers and totals, and the buttons.
 */
public abstract class ActivityOnlineRechargeBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.EditText etRechargeMoney;

  @NonNull
  public final android.widget.ImageView ivRechargeStoreIcon;

  @NonNull
  public final android.widget.LinearLayout layoutRechargeEmpty;

  @NonNull
  public final android.widget.LinearLayout llRechargeActivityList;

  @NonNull
  public final android.widget.LinearLayout llRechargeContent;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvRechargeGift;

  @NonNull
  public final android.widget.TextView tvRechargePreSubmit;

  @NonNull
  public final android.widget.TextView tvRechargePrincipal;

  @NonNull
  public final android.widget.TextView tvRechargeStorename;

  @NonNull
  public final android.widget.TextView tvRechargeTip;

  @NonNull
  public final android.widget.TextView tvRechargeTodayGift;

  @NonNull
  public final android.widget.TextView tvRechargeTodayPrincipal;

  @NonNull
  public final android.widget.TextView tvRechargeTotal;

  @NonNull
  public final android.widget.TextView tvRechargeUsername;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @Bindable
  protected com.evsavik.ui.mine.promotions.recharge.RechargeOnlineViewModel mViewModel;

  protected ActivityOnlineRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.EditText etRechargeMoney, android.widget.ImageView ivRechargeStoreIcon, android.widget.LinearLayout layoutRechargeEmpty, android.widget.LinearLayout llRechargeActivityList, android.widget.LinearLayout llRechargeContent, android.widget.TextView tvDescription, android.widget.TextView tvRechargeGift, android.widget.TextView tvRechargePreSubmit, android.widget.TextView tvRechargePrincipal, android.widget.TextView tvRechargeStorename, android.widget.TextView tvRechargeTip, android.widget.TextView tvRechargeTodayGift, android.widget.TextView tvRechargeTodayPrincipal, android.widget.TextView tvRechargeTotal, android.widget.TextView tvRechargeUsername, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.etRechargeMoney = etRechargeMoney;
    this.ivRechargeStoreIcon = ivRechargeStoreIcon;
    this.layoutRechargeEmpty = layoutRechargeEmpty;
    this.llRechargeActivityList = llRechargeActivityList;
    this.llRechargeContent = llRechargeContent;
    this.tvDescription = tvDescription;
    this.tvRechargeGift = tvRechargeGift;
    this.tvRechargePreSubmit = tvRechargePreSubmit;
    this.tvRechargePrincipal = tvRechargePrincipal;
    this.tvRechargeStorename = tvRechargeStorename;
    this.tvRechargeTip = tvRechargeTip;
    this.tvRechargeTodayGift = tvRechargeTodayGift;
    this.tvRechargeTodayPrincipal = tvRechargeTodayPrincipal;
    this.tvRechargeTotal = tvRechargeTotal;
    this.tvRechargeUsername = tvRechargeUsername;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.recharge.RechargeOnlineViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.recharge.RechargeOnlineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOnlineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineRechargeBinding>inflateInternal(inflater, R.layout.activity_online_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineRechargeBinding>inflateInternal(inflater, R.layout.activity_online_recharge, null, false, component);
  }

  public static ActivityOnlineRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnlineRechargeBinding)bind(component, view, R.layout.activity_online_recharge);
  }
}
