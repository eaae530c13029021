/*
 * Gives typed access to the views of layout activity_record_update_photo and holds the
 * PhotoUpdateRecordViewModel bound to it. The five views are final fields: the app bar, the
 * loading layout, the scroll view, the order list and the refresh layout. Every static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_record_update_photo, and uses DataBindingUtil's default component when none is
 * passed. A subclass supplies setViewModel, and getViewModel returns the value last stored in
 * mViewModel.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.photo.PhotoUpdateRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Instances come from the static factories below; the protected constructor receives views already
 * found in the inflated tree.
 */
public abstract class ActivityRecordUpdatePhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout srlOrderList;

  @Bindable
  protected PhotoUpdateRecordViewModel mViewModel;

  protected ActivityRecordUpdatePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LoadingLayout loading, NestedScrollView nsv,
      RecyclerView rvOrder, SmartRefreshLayout srlOrderList) {
    // The local field count says how many observable fields the binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.nsv = nsv;
    this.rvOrder = rvOrder;
    this.srlOrderList = srlOrderList;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the toolbar picks up the new model.
   */
  public abstract void setViewModel(@Nullable PhotoUpdateRecordViewModel viewModel);

  @Nullable
  public PhotoUpdateRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view.
    return ViewDataBinding.<ActivityRecordUpdatePhotoBinding>inflateInternal(inflater, R.layout.activity_record_update_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller must place the root
    // view itself.
    return ViewDataBinding.<ActivityRecordUpdatePhotoBinding>inflateInternal(inflater, R.layout.activity_record_update_photo, null, false, component);
  }

  public static ActivityRecordUpdatePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordUpdatePhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_record_update_photo.
    return (ActivityRecordUpdatePhotoBinding)bind(component, view, R.layout.activity_record_update_photo);
  }
}
