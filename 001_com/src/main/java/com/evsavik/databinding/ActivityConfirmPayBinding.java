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

public abstract class ActivityConfirmPayBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.CheckBox cbUseScore;

  @NonNull
  public final android.widget.LinearLayout llUseScoreInfo;

  @NonNull
  public final android.widget.LinearLayout llUseScoreTitle;

  @NonNull
  public final android.widget.LinearLayout llUseScoreUse;

  @NonNull
  public final android.widget.TextView tvAdd;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvCarNo;

  @NonNull
  public final android.widget.TextView tvPhoto;

  @NonNull
  public final android.widget.TextView tvScoreCanuse;

  @NonNull
  public final android.widget.TextView tvScoreDeduction;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTimeLong;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTipCotent;

  @NonNull
  public final android.widget.TextView tvUseCoupon;

  @NonNull
  public final android.widget.TextView tvUseRule;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.pay.PayConfirmViewModel mViewModel;

  protected ActivityConfirmPayBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.CheckBox cbUseScore, android.widget.LinearLayout llUseScoreInfo, android.widget.LinearLayout llUseScoreTitle, android.widget.LinearLayout llUseScoreUse, android.widget.TextView tvAdd, android.widget.TextView tvAmount, android.widget.TextView tvCarNo, android.widget.TextView tvPhoto, android.widget.TextView tvScoreCanuse, android.widget.TextView tvScoreDeduction, android.widget.TextView tvTime, android.widget.TextView tvTimeLong, android.widget.TextView tvTip, android.widget.TextView tvTipCotent, android.widget.TextView tvUseCoupon, android.widget.TextView tvUseRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cbUseScore = cbUseScore;
    this.llUseScoreInfo = llUseScoreInfo;
    this.llUseScoreTitle = llUseScoreTitle;
    this.llUseScoreUse = llUseScoreUse;
    this.tvAdd = tvAdd;
    this.tvAmount = tvAmount;
    this.tvCarNo = tvCarNo;
    this.tvPhoto = tvPhoto;
    this.tvScoreCanuse = tvScoreCanuse;
    this.tvScoreDeduction = tvScoreDeduction;
    this.tvTime = tvTime;
    this.tvTimeLong = tvTimeLong;
    this.tvTip = tvTip;
    this.tvTipCotent = tvTipCotent;
    this.tvUseCoupon = tvUseCoupon;
    this.tvUseRule = tvUseRule;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.pay.PayConfirmViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.pay.PayConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmPayBinding>inflateInternal(inflater, R.layout.activity_confirm_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmPayBinding>inflateInternal(inflater, R.layout.activity_confirm_pay, null, false, component);
  }

  public static ActivityConfirmPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfirmPayBinding)bind(component, view, R.layout.activity_confirm_pay);
  }
}
