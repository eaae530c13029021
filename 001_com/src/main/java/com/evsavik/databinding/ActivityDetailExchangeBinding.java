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
 * Binding for the gift detail: the toolbar, the gift picture, name, points and stock, its description lines and the exchange button.
 */
public abstract class ActivityDetailExchangeBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout descriptionLayout;

  @NonNull
  public final android.widget.TextView exchangeTv;

  @NonNull
  public final android.widget.ImageView goodImg;

  @NonNull
  public final android.widget.TextView goodName;

  @NonNull
  public final android.widget.TextView scoreTv;

  @NonNull
  public final android.widget.TextView stockTv;

  @Bindable
  protected com.evsavik.ui.mine.promotions.redeem.detail.ExchangeDetailViewModel mViewModel;

  protected ActivityDetailExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.LinearLayout descriptionLayout, android.widget.TextView exchangeTv, android.widget.ImageView goodImg, android.widget.TextView goodName, android.widget.TextView scoreTv, android.widget.TextView stockTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.descriptionLayout = descriptionLayout;
    this.exchangeTv = exchangeTv;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.scoreTv = scoreTv;
    this.stockTv = stockTv;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.redeem.detail.ExchangeDetailViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.redeem.detail.ExchangeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailExchangeBinding>inflateInternal(inflater, R.layout.activity_detail_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailExchangeBinding>inflateInternal(inflater, R.layout.activity_detail_exchange, null, false, component);
  }

  public static ActivityDetailExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailExchangeBinding)bind(component, view, R.layout.activity_detail_exchange);
  }
}
