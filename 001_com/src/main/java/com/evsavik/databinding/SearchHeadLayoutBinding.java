package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public abstract class SearchHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etQuery;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.TextView tvSeach;

  protected SearchHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etQuery, android.widget.ImageView ivBack, android.widget.ImageView ivClear, android.widget.TextView tvSeach) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvSeach = tvSeach;
  }

  @NonNull
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchHeadLayoutBinding>inflateInternal(inflater, R.layout.search_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchHeadLayoutBinding>inflateInternal(inflater, R.layout.search_head_layout, null, false, component);
  }

  public static SearchHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchHeadLayoutBinding)bind(component, view, R.layout.search_head_layout);
  }
}
