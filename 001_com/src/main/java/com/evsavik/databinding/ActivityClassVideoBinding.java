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

public abstract class ActivityClassVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBrandsContent;

  @NonNull
  public final android.widget.TextView tvClassName;

  @NonNull
  public final android.widget.TextView tvStoreName;

  @Bindable
  protected com.evsavik.ui.vipvideo.home.classhome.VideoClassViewModel mViewModel;

  protected ActivityClassVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSearch, androidx.recyclerview.widget.RecyclerView rvBrandsContent, android.widget.TextView tvClassName, android.widget.TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.rvBrandsContent = rvBrandsContent;
    this.tvClassName = tvClassName;
    this.tvStoreName = tvStoreName;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.vipvideo.home.classhome.VideoClassViewModel viewModel);

  @Nullable
  public com.evsavik.ui.vipvideo.home.classhome.VideoClassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassVideoBinding>inflateInternal(inflater, R.layout.activity_class_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassVideoBinding>inflateInternal(inflater, R.layout.activity_class_video, null, false, component);
  }

  public static ActivityClassVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassVideoBinding)bind(component, view, R.layout.activity_class_video);
  }
}
