/*
 * Exposes typed fields for the views of activity_list_order: a tab layout, a back button area,
 * search and filter views, a nested scroll view with a loading layout and a refresh container, and
 * two recycler views, one for orders and one for recommendations. It also holds one
 * OrderListViewModel slot. Static inflate and bind factories go through ViewDataBinding to build
 * the layout's concrete subclass. That subclass passes the located views to the protected
 * constructor and implements setViewModel, while getViewModel returns whatever that setter stored.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.evsavik.R;
import com.evsavik.ui.order.list.OrderListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityListOrderBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout ctlOrders;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRecommand;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvRecommandList;

  @NonNull
  public final SmartRefreshLayout srlOrderList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFilter;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it without further work.
   */
  @Bindable
  protected OrderListViewModel mViewModel;

  /**
   * Fourteen already located views are copied into the same-named fields. Four LinearLayout and
   * two RecyclerView parameters share a type, so only the argument position separates, for
   * example, llRoot from llTop, or rvOrder from rvRecommandList.
   */
  protected ActivityListOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout ctlOrders, ImageView ivBack, LinearLayout llRecommand, LinearLayout llRoot,
      LinearLayout llSearch, LinearLayout llTop, LoadingLayout loading, NestedScrollView nsv,
      RelativeLayout rlBack, RecyclerView rvOrder, RecyclerView rvRecommandList,
      SmartRefreshLayout srlOrderList, TextView tvContent, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlOrders = ctlOrders;
    this.ivBack = ivBack;
    this.llRecommand = llRecommand;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.loading = loading;
    this.nsv = nsv;
    this.rlBack = rlBack;
    this.rvOrder = rvOrder;
    this.rvRecommandList = rvRecommandList;
    this.srlOrderList = srlOrderList;
    this.tvContent = tvContent;
    this.tvFilter = tvFilter;
  }

  public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

  @Nullable
  public OrderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only shapes the layout parameters; if true, the inflated tree
    // is also added under root.
    return ViewDataBinding.<ActivityListOrderBinding>inflateInternal(inflater, R.layout.activity_list_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a detached root with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<ActivityListOrderBinding>inflateInternal(inflater, R.layout.activity_list_order, null, false, component);
  }

  public static ActivityListOrderBinding bind(@NonNull View view) {
    // Binds an existing, already inflated order-list hierarchy with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view is expected to come from, and the binding that comes
    // back is cast to this type.
    return (ActivityListOrderBinding)bind(component, view, R.layout.activity_list_order);
  }
}
