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

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cbCountTip;

  @NonNull
  public final android.view.View layoutCartDel;

  @NonNull
  public final android.view.View layoutCartEdit;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final android.widget.LinearLayout llRecommond;

  @NonNull
  public final android.view.View loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCart;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommandList;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlCartList;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvTitleCount;

  @Bindable
  protected com.evsavik.ui.cart.CartViewModel mViewModel;

  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cbCountTip, android.view.View layoutCartDel, android.view.View layoutCartEdit, android.widget.LinearLayout llEmpty, android.widget.LinearLayout llRecommond, android.view.View loading, androidx.recyclerview.widget.RecyclerView rvCart, androidx.recyclerview.widget.RecyclerView rvRecommandList, com.scwang.smartrefresh.layout.SmartRefreshLayout srlCartList, android.widget.TextView tvEmpty, android.widget.TextView tvTitleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCountTip = cbCountTip;
    this.layoutCartDel = layoutCartDel;
    this.layoutCartEdit = layoutCartEdit;
    this.llEmpty = llEmpty;
    this.llRecommond = llRecommond;
    this.loading = loading;
    this.rvCart = rvCart;
    this.rvRecommandList = rvRecommandList;
    this.srlCartList = srlCartList;
    this.tvEmpty = tvEmpty;
    this.tvTitleCount = tvTitleCount;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.cart.CartViewModel viewModel);

  @Nullable
  public com.evsavik.ui.cart.CartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
