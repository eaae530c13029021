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

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivActivityTag;

  @NonNull
  public final android.widget.ImageView ivExchange;

  @NonNull
  public final android.widget.ImageView ivGoTop;

  @NonNull
  public final android.widget.ImageView ivMembercard;

  @NonNull
  public final android.widget.LinearLayout llLogin;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final android.widget.RelativeLayout rlTag;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabHead;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeList;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlWeb;

  @NonNull
  public final com.evsavik.ui.widgets.SearchTvBar stvQuery;

  @NonNull
  public final android.view.View viewClose;

  @NonNull
  public final android.view.View viewLine;

  @NonNull
  public final com.tencent.smtt.sdk.WebView webview;

  @Bindable
  protected com.evsavik.ui.homepage.HomePageViewModel mViewModel;

  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivActivityTag, android.widget.ImageView ivExchange, android.widget.ImageView ivGoTop, android.widget.ImageView ivMembercard, android.widget.LinearLayout llLogin, ezy.ui.layout.LoadingLayout loading, android.widget.RelativeLayout rlTag, androidx.recyclerview.widget.RecyclerView rvContent, androidx.recyclerview.widget.RecyclerView rvTabHead, com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeList, com.scwang.smartrefresh.layout.SmartRefreshLayout srlWeb, com.evsavik.ui.widgets.SearchTvBar stvQuery, android.view.View viewClose, android.view.View viewLine, com.tencent.smtt.sdk.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivityTag = ivActivityTag;
    this.ivExchange = ivExchange;
    this.ivGoTop = ivGoTop;
    this.ivMembercard = ivMembercard;
    this.llLogin = llLogin;
    this.loading = loading;
    this.rlTag = rlTag;
    this.rvContent = rvContent;
    this.rvTabHead = rvTabHead;
    this.srlHomeList = srlHomeList;
    this.srlWeb = srlWeb;
    this.stvQuery = stvQuery;
    this.viewClose = viewClose;
    this.viewLine = viewLine;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.homepage.HomePageViewModel viewModel);

  @Nullable
  public com.evsavik.ui.homepage.HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
