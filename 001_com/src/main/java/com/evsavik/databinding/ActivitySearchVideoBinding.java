/*
 * Abstract view binding for the activity_search_video layout. It holds typed final references to a
 * search bar and to a loading wrapper around a refreshable order list, plus a bindable view model
 * slot. Subclasses hand every view to the protected constructor, which assigns each field once,
 * and they supply setViewModel. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with the activity_search_video resource, and bind reuses an
 * existing tree via ViewDataBinding.bind, casting the result to this type.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.advance.video.search.VideoSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivitySearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This is the LoadingLayout from ezy.ui.layout. This class keeps only the reference and never
   * switches its state.
   */
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * This SmartRefreshLayout contains the order list. No listener is attached to it in this class.
   */
  @NonNull
  public final SmartRefreshLayout srlOrderList;

  @NonNull
  public final TextView tvSearch;

  /**
   * Set only by a subclass's setViewModel and returned as-is by getViewModel, so it is null until
   * assigned.
   */
  @Bindable
  protected VideoSearchViewModel mViewModel;

  protected ActivitySearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, LinearLayout llSearch, LinearLayout llTop,
      LoadingLayout loading, RelativeLayout rlBack, RecyclerView rvOrder,
      SmartRefreshLayout srlOrderList, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.loading = loading;
    this.rlBack = rlBack;
    this.rvOrder = rvOrder;
    this.srlOrderList = srlOrderList;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable VideoSearchViewModel viewModel);

  @Nullable
  public VideoSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so any component-based adapters must be
    // registered there before this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. The
    // binding is returned either way.
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, R.layout.activity_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, R.layout.activity_search_video, null, false, component);
  }

  public static ActivitySearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view tree must belong to a layout that the mapper pairs with this type, or the cast
    // cannot succeed.
    return (ActivitySearchVideoBinding)bind(component, view, R.layout.activity_search_video);
  }
}
