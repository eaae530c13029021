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

public abstract class ActiivtyGoodslistVrBinding extends ViewDataBinding {
  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoods;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.evsavik.ui.vipvideo.goodslist.VRGoodsListViewModel mViewModel;

  protected ActiivtyGoodslistVrBinding(Object _bindingComponent, View _root, int _localFieldCount, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvGoods, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvGoods = rvGoods;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.vipvideo.goodslist.VRGoodsListViewModel viewModel);

  @Nullable
  public com.evsavik.ui.vipvideo.goodslist.VRGoodsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActiivtyGoodslistVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiivtyGoodslistVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiivtyGoodslistVrBinding>inflateInternal(inflater, R.layout.actiivty_goodslist_vr, root, attachToRoot, component);
  }

  @NonNull
  public static ActiivtyGoodslistVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiivtyGoodslistVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiivtyGoodslistVrBinding>inflateInternal(inflater, R.layout.actiivty_goodslist_vr, null, false, component);
  }

  public static ActiivtyGoodslistVrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiivtyGoodslistVrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActiivtyGoodslistVrBinding)bind(component, view, R.layout.actiivty_goodslist_vr);
  }
}
