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

public abstract class ActivityCertifiedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbAgree;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivFont;

  @NonNull
  public final android.widget.LinearLayout llInfo;

  @NonNull
  public final android.widget.LinearLayout llProtocol;

  @NonNull
  public final android.widget.RelativeLayout rlBack;

  @NonNull
  public final android.widget.RelativeLayout rlBackRoot;

  @NonNull
  public final android.widget.RelativeLayout rlFont;

  @NonNull
  public final android.widget.RelativeLayout rlFontRoot;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvIdNum;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvRealName;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.evsavik.ui.mine.setting.CertifiedViewModel mViewModel;

  protected ActivityCertifiedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbAgree, android.widget.ImageView ivBack, android.widget.ImageView ivFont, android.widget.LinearLayout llInfo, android.widget.LinearLayout llProtocol, android.widget.RelativeLayout rlBack, android.widget.RelativeLayout rlBackRoot, android.widget.RelativeLayout rlFont, android.widget.RelativeLayout rlFontRoot, android.widget.TextView tvConfirm, android.widget.TextView tvIdNum, android.widget.TextView tvName, android.widget.TextView tvNum, android.widget.TextView tvRealName, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.llInfo = llInfo;
    this.llProtocol = llProtocol;
    this.rlBack = rlBack;
    this.rlBackRoot = rlBackRoot;
    this.rlFont = rlFont;
    this.rlFontRoot = rlFontRoot;
    this.tvConfirm = tvConfirm;
    this.tvIdNum = tvIdNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRealName = tvRealName;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.setting.CertifiedViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.setting.CertifiedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertifiedBinding>inflateInternal(inflater, R.layout.activity_certified, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCertifiedBinding>inflateInternal(inflater, R.layout.activity_certified, null, false, component);
  }

  public static ActivityCertifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertifiedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCertifiedBinding)bind(component, view, R.layout.activity_certified);
  }
}
