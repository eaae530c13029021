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
 * Binding for the online coupon list: the exchange-code row, the coupon list, the hotel coupon page and the purchase record link.
 */
public abstract class ActivityOnlineCouponBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.LinearLayout llBuyRecord;

  @NonNull
  public final android.widget.LinearLayout llExchange;

  @NonNull
  public final android.widget.LinearLayout llExchangeHead;

  @NonNull
  public final android.widget.LinearLayout llMemberQr;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvExchange;

  @NonNull
  public final android.widget.TextView tvExchangeTitle;

  @NonNull
  public final com.tencent.smtt.sdk.WebView web;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineViewModel mViewModel;

  protected ActivityOnlineCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.EditText etCode, android.widget.LinearLayout llBuyRecord, android.widget.LinearLayout llExchange, android.widget.LinearLayout llExchangeHead, android.widget.LinearLayout llMemberQr, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvExchange, android.widget.TextView tvExchangeTitle, com.tencent.smtt.sdk.WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.etCode = etCode;
    this.llBuyRecord = llBuyRecord;
    this.llExchange = llExchange;
    this.llExchangeHead = llExchangeHead;
    this.llMemberQr = llMemberQr;
    this.loading = loading;
    this.rv = rv;
    this.tvExchange = tvExchange;
    this.tvExchangeTitle = tvExchangeTitle;
    this.web = web;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOnlineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineCouponBinding>inflateInternal(inflater, R.layout.activity_online_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineCouponBinding>inflateInternal(inflater, R.layout.activity_online_coupon, null, false, component);
  }

  public static ActivityOnlineCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnlineCouponBinding)bind(component, view, R.layout.activity_online_coupon);
  }
}
