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

public abstract class FragmentHomeLiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivActivityTag;

  @NonNull
  public final android.widget.ImageView ivGoTop;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvHomePage;

  @NonNull
  public final android.widget.RelativeLayout rlLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabHead;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeList;

  @NonNull
  public final android.view.View viewLine;

  @Bindable
  protected com.evsavik.ui.page.LiveHomeViewModel mViewModel;

  protected FragmentHomeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivActivityTag, android.widget.ImageView ivGoTop, android.widget.LinearLayout llContent, android.widget.LinearLayout llTab, ezy.ui.layout.LoadingLayout loading, androidx.core.widget.NestedScrollView nsvHomePage, android.widget.RelativeLayout rlLayout, androidx.recyclerview.widget.RecyclerView rvTab, androidx.recyclerview.widget.RecyclerView rvTabContent, androidx.recyclerview.widget.RecyclerView rvTabHead, com.scwang.smartrefresh.layout.SmartRefreshLayout srl, com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeList, android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivityTag = ivActivityTag;
    this.ivGoTop = ivGoTop;
    this.llContent = llContent;
    this.llTab = llTab;
    this.loading = loading;
    this.nsvHomePage = nsvHomePage;
    this.rlLayout = rlLayout;
    this.rvTab = rvTab;
    this.rvTabContent = rvTabContent;
    this.rvTabHead = rvTabHead;
    this.srl = srl;
    this.srlHomeList = srlHomeList;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.page.LiveHomeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.page.LiveHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeLiveBinding>inflateInternal(inflater, R.layout.fragment_home_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeLiveBinding>inflateInternal(inflater, R.layout.fragment_home_live, null, false, component);
  }

  public static FragmentHomeLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeLiveBinding)bind(component, view, R.layout.fragment_home_live);
  }
}
