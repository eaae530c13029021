/*
 * Declares the typed view references and the bindable StoreHomeViewModel for the
 * activity_home_store layout; a concrete subclass supplies setViewModel. The protected constructor
 * receives every view already resolved and stores it in a final field, so the references never
 * change after construction. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * this layout id. The bind overloads attach to a view that is already inflated, and the short
 * forms fill in DataBindingUtil's default component.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.store.home.StoreHomeViewModel;
import com.evsavik.ui.widgets.SearchTvBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityHomeStoreBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel. It stays null until a model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected StoreHomeViewModel mViewModel;

  public final AppBarLayout appbar;

  public final ImageView ivActivityTag;

  public final ImageView ivGoTop;

  /**
   * Typed as a plain View, so callers that need a specific widget type must cast it.
   */
  public final View layoutStoreFooter;

  public final LinearLayout llContent;

  public final LinearLayout llSearch;

  public final LinearLayout llTab;

  public final LoadingLayout loading;

  public final NestedScrollView nsvHomePage;

  public final RelativeLayout rlLayout;

  public final RecyclerView rvTab;

  public final RecyclerView rvTabContent;

  public final RecyclerView rvTabHead;

  public final SmartRefreshLayout srl;

  public final SmartRefreshLayout srlHomeList;

  public final SearchTvBar stvQuery;

  /**
   * A nested binding for the included toolbar layout, not a View; its own setters drive the
   * toolbar's views.
   */
  public final LayoutToolbarBinding toolbar;

  public final View viewLine;

  /**
   * Subclasses must pass the views in exactly this order, and mixing up two params of the same
   * type would still compile. _localFieldCount sets how many observables the parent can track.
   */
  protected ActivityHomeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView ivActivityTag, ImageView ivGoTop, View layoutStoreFooter,
      LinearLayout llContent, LinearLayout llSearch, LinearLayout llTab, LoadingLayout loading,
      NestedScrollView nsvHomePage, RelativeLayout rlLayout, RecyclerView rvTab,
      RecyclerView rvTabContent, RecyclerView rvTabHead, SmartRefreshLayout srl,
      SmartRefreshLayout srlHomeList, SearchTvBar stvQuery, LayoutToolbarBinding toolbar,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivActivityTag = ivActivityTag;
    this.ivGoTop = ivGoTop;
    this.layoutStoreFooter = layoutStoreFooter;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.llTab = llTab;
    this.loading = loading;
    this.nsvHomePage = nsvHomePage;
    this.rlLayout = rlLayout;
    this.rvTab = rvTab;
    this.rvTabContent = rvTabContent;
    this.rvTabHead = rvTabHead;
    this.srl = srl;
    this.srlHomeList = srlHomeList;
    this.stvQuery = stvQuery;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable StoreHomeViewModel viewModel);

  @Nullable
  public StoreHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is passed through unchanged.
    return ViewDataBinding.<ActivityHomeStoreBinding>inflateInternal(inflater, R.layout.activity_home_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeStoreBinding>inflateInternal(inflater, R.layout.activity_home_store, null, false, component);
  }

  public static ActivityHomeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_home_store layout; the result is cast to this type.
    return (ActivityHomeStoreBinding)bind(component, view, R.layout.activity_home_store);
  }
}
