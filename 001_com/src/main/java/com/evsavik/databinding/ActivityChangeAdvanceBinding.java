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
 * Binding for the advance card balance changes: the toolbar and the refreshable list.
 */
public abstract class ActivityChangeAdvanceBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.advance.change.AdvanceChangeViewModel mViewModel;

  protected ActivityChangeAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.change.AdvanceChangeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.advance.change.AdvanceChangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeAdvanceBinding>inflateInternal(inflater, R.layout.activity_change_advance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeAdvanceBinding>inflateInternal(inflater, R.layout.activity_change_advance, null, false, component);
  }

  public static ActivityChangeAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeAdvanceBinding)bind(component, view, R.layout.activity_change_advance);
  }
}
