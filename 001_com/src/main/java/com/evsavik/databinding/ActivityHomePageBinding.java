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

public abstract class ActivityHomePageBinding extends ViewDataBinding {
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
  public final com.evsavik.ui.homepage.view.SlideNestedScrollView nsvHomePage;

  @NonNull
  public final android.widget.RelativeLayout rlLayout;

  @NonNull
  public final android.widget.RelativeLayout rlTag;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabHead;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeList;

  @NonNull
  public final android.view.View viewClose;

  @NonNull
  public final android.view.View viewLine;

  @Bindable
  protected com.evsavik.ui.page.PageHomeViewModel mViewModel;

  protected ActivityHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivActivityTag, android.widget.ImageView ivGoTop, android.widget.LinearLayout llContent, android.widget.LinearLayout llTab, ezy.ui.layout.LoadingLayout loading, com.evsavik.ui.homepage.view.SlideNestedScrollView nsvHomePage, android.widget.RelativeLayout rlLayout, android.widget.RelativeLayout rlTag, androidx.recyclerview.widget.RecyclerView rvTab, androidx.recyclerview.widget.RecyclerView rvTabContent, androidx.recyclerview.widget.RecyclerView rvTabHead, com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeList, android.view.View viewClose, android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivityTag = ivActivityTag;
    this.ivGoTop = ivGoTop;
    this.llContent = llContent;
    this.llTab = llTab;
    this.loading = loading;
    this.nsvHomePage = nsvHomePage;
    this.rlLayout = rlLayout;
    this.rlTag = rlTag;
    this.rvTab = rvTab;
    this.rvTabContent = rvTabContent;
    this.rvTabHead = rvTabHead;
    this.srlHomeList = srlHomeList;
    this.viewClose = viewClose;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.page.PageHomeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.page.PageHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, null, false, component);
  }

  public static ActivityHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomePageBinding)bind(component, view, R.layout.activity_home_page);
  }
}
