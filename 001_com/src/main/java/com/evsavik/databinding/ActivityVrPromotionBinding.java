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

public abstract class ActivityVrPromotionBinding extends ViewDataBinding {
  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final android.widget.TextView tvPromotion;

  @Bindable
  protected com.evsavik.ui.vr.VrPromotionViewModel mViewModel;

  protected ActivityVrPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, ezy.ui.layout.LoadingLayout loading, android.widget.TextView tvPromotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.tvPromotion = tvPromotion;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.vr.VrPromotionViewModel viewModel);

  @Nullable
  public com.evsavik.ui.vr.VrPromotionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVrPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVrPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVrPromotionBinding>inflateInternal(inflater, R.layout.activity_vr_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVrPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVrPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVrPromotionBinding>inflateInternal(inflater, R.layout.activity_vr_promotion, null, false, component);
  }

  public static ActivityVrPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVrPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVrPromotionBinding)bind(component, view, R.layout.activity_vr_promotion);
  }
}
