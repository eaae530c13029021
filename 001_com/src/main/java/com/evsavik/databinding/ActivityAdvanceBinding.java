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
 * Binding for the advance card home: the toolbar, the brands list and the next button.
 */
public abstract class ActivityAdvanceBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvNext;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.advance.AdvanceViewModel mViewModel;

  protected ActivityAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.rv = rv;
    this.tvNext = tvNext;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.AdvanceViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.advance.AdvanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvanceBinding>inflateInternal(inflater, R.layout.activity_advance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvanceBinding>inflateInternal(inflater, R.layout.activity_advance, null, false, component);
  }

  public static ActivityAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdvanceBinding)bind(component, view, R.layout.activity_advance);
  }
}
