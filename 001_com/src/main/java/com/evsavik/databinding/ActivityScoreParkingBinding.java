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

public abstract class ActivityScoreParkingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.ImageView ivMinus;

  @NonNull
  public final android.widget.ImageView ivPlus;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvCurScore;

  @NonNull
  public final android.widget.TextView tvScore;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.score.ParkingScoreViewModel mViewModel;

  protected ActivityScoreParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.ImageView ivMinus, android.widget.ImageView ivPlus, android.widget.TextView tvConfirm, android.widget.TextView tvCurScore, android.widget.TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvConfirm = tvConfirm;
    this.tvCurScore = tvCurScore;
    this.tvScore = tvScore;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.score.ParkingScoreViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.score.ParkingScoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScoreParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreParkingBinding>inflateInternal(inflater, R.layout.activity_score_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreParkingBinding>inflateInternal(inflater, R.layout.activity_score_parking, null, false, component);
  }

  public static ActivityScoreParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreParkingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScoreParkingBinding)bind(component, view, R.layout.activity_score_parking);
  }
}
