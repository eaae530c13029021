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

public abstract class FragmentFocusGoodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutFocusBottom;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoods;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlFocusList;

  @Bindable
  protected com.evsavik.ui.mine.focus.GoodFocusViewModel mViewModel;

  protected FragmentFocusGoodBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutFocusBottom, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvGoods, com.scwang.smartrefresh.layout.SmartRefreshLayout srlFocusList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFocusBottom = layoutFocusBottom;
    this.loading = loading;
    this.rvGoods = rvGoods;
    this.srlFocusList = srlFocusList;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.focus.GoodFocusViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.focus.GoodFocusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFocusGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFocusGoodBinding>inflateInternal(inflater, R.layout.fragment_focus_good, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFocusGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFocusGoodBinding>inflateInternal(inflater, R.layout.fragment_focus_good, null, false, component);
  }

  public static FragmentFocusGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusGoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFocusGoodBinding)bind(component, view, R.layout.fragment_focus_good);
  }
}
