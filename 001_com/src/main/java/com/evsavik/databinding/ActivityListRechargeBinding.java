/*
 * Typed access to the recharge list layout: it holds the app bar, a LoadingLayout, a RecyclerView
 * and a bindable RechargeListViewModel. Instances come from inflate or bind, which load
 * activity_list_recharge by resource id, and callers then call setViewModel.
 * ActivityListRechargeBindingImpl below implements setViewModel and the rebinding.
 */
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
import com.evsavik.ui.mine.promotions.recharge.RechargeListViewModel;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityListRechargeBinding extends ViewDataBinding {
  /**
   * The app bar that holds the included toolbar; public because the layout gives it an id.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * The ezy loading container, found by id when the binding is built.
   */
  @NonNull
  public final LoadingLayout loading;

  /**
   * The recharge list; the binding only holds it, and the caller sets its adapter and layout
   * manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Null until setViewModel runs; bindable so listeners can be told when it changes.
   */
  @Bindable
  protected RechargeListViewModel mViewModel;

  protected ActivityListRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar, LoadingLayout loading,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rv = rv;
  }

  /**
   * The implementation stores the model, sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RechargeListViewModel viewModel);

  @Nullable
  public RechargeListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root gives layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityListRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListRechargeBinding>inflateInternal(inflater, R.layout.activity_list_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching; the returned root must be added to a container by
   * the caller.
   */
  @NonNull
  public static ActivityListRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListRechargeBinding>inflateInternal(inflater, R.layout.activity_list_recharge, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view is the root of
   * activity_list_recharge.
   */
  public static ActivityListRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListRechargeBinding)bind(component, view, R.layout.activity_list_recharge);
  }
}
