/*
 * Gives typed access to the views of the activity_detail_invite layout and to its bindable
 * InviteDetailViewModel, and creates instances by inflating that layout or by binding a view that
 * already shows it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its matching overload, and that overload calls into
 * ViewDataBinding with R.layout.activity_detail_invite. The view fields are final and filled once
 * by the constructor, while storing the view model and scheduling a rebind are left to a subclass.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.share.detail.InviteDetailViewModel;

public abstract class ActivityDetailInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llGoodTop;

  /**
   * The type is NestedScrollView, not LinearLayout, so code that casts this field to LinearLayout
   * or calls LinearLayout methods on it would fail.
   */
  @NonNull
  public final NestedScrollView llRoot;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShare;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel, so it stays null
   * until that setter runs.
   */
  @Bindable
  protected InviteDetailViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields to track, and the
   * implementation passes 0. Each view argument must be the matching widget taken from the
   * inflated tree, in exactly this parameter order.
   */
  protected ActivityDetailInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoupon, ImageView ivStatus, ImageView ivStore, LinearLayout llCoupon,
      LinearLayout llCoupons, LinearLayout llDesc, LinearLayout llGoodTop, NestedScrollView llRoot,
      LinearLayout llStore, RecyclerView rv, TextView tvDesc, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
    this.ivStatus = ivStatus;
    this.ivStore = ivStore;
    this.llCoupon = llCoupon;
    this.llCoupons = llCoupons;
    this.llDesc = llDesc;
    this.llGoodTop = llGoodTop;
    this.llRoot = llRoot;
    this.llStore = llStore;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.tvShare = tvShare;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views do not
   * change until the next binding pass.
   */
  public abstract void setViewModel(@Nullable InviteDetailViewModel viewModel);

  public InviteDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, so the caller
    // must add it to a window or container itself.
    return ViewDataBinding.<ActivityDetailInviteBinding>inflateInternal(inflater, R.layout.activity_detail_invite, null, false, component);
  }

  @NonNull
  public static ActivityDetailInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the result is the same as the two-argument
    // inflate above.
    return ViewDataBinding.<ActivityDetailInviteBinding>inflateInternal(inflater, R.layout.activity_detail_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type, so the view must be
    // the root of an activity_detail_invite layout.
    return (ActivityDetailInviteBinding)bind(component, view, R.layout.activity_detail_invite);
  }
}
