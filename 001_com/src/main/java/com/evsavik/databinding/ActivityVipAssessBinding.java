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

public abstract class ActivityVipAssessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etEvaluationContent;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.RatingBar ratingbarAttitude;

  @NonNull
  public final android.widget.RatingBar ratingbarEvaluation;

  @NonNull
  public final android.widget.TextView tvBrandName;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvServiceName;

  @NonNull
  public final android.widget.TextView tvStore;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @Bindable
  protected com.evsavik.ui.vipvideo.assess.AssessViewModel mViewModel;

  protected ActivityVipAssessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etEvaluationContent, android.widget.EditText etPhone, android.widget.ImageView ivHead, android.widget.RatingBar ratingbarAttitude, android.widget.RatingBar ratingbarEvaluation, android.widget.TextView tvBrandName, android.widget.TextView tvCancel, android.widget.TextView tvServiceName, android.widget.TextView tvStore, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEvaluationContent = etEvaluationContent;
    this.etPhone = etPhone;
    this.ivHead = ivHead;
    this.ratingbarAttitude = ratingbarAttitude;
    this.ratingbarEvaluation = ratingbarEvaluation;
    this.tvBrandName = tvBrandName;
    this.tvCancel = tvCancel;
    this.tvServiceName = tvServiceName;
    this.tvStore = tvStore;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.vipvideo.assess.AssessViewModel viewModel);

  @Nullable
  public com.evsavik.ui.vipvideo.assess.AssessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipAssessBinding>inflateInternal(inflater, R.layout.activity_vip_assess, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipAssessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipAssessBinding>inflateInternal(inflater, R.layout.activity_vip_assess, null, false, component);
  }

  public static ActivityVipAssessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipAssessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipAssessBinding)bind(component, view, R.layout.activity_vip_assess);
  }
}
