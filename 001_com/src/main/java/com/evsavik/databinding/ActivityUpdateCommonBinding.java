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

public abstract class ActivityUpdateCommonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hintTitleTv;

  @NonNull
  public final android.widget.TextView saveBtn;

  @NonNull
  public final android.widget.EditText updateContentEt;

  @NonNull
  public final android.widget.TextView updateDescTv;

  @Bindable
  protected com.evsavik.ui.mine.setting.CommonUpdateViewModel mViewModel;

  protected ActivityUpdateCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView hintTitleTv, android.widget.TextView saveBtn, android.widget.EditText updateContentEt, android.widget.TextView updateDescTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTitleTv = hintTitleTv;
    this.saveBtn = saveBtn;
    this.updateContentEt = updateContentEt;
    this.updateDescTv = updateDescTv;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.setting.CommonUpdateViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.setting.CommonUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateCommonBinding>inflateInternal(inflater, R.layout.activity_update_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateCommonBinding>inflateInternal(inflater, R.layout.activity_update_common, null, false, component);
  }

  public static ActivityUpdateCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateCommonBinding)bind(component, view, R.layout.activity_update_common);
  }
}
