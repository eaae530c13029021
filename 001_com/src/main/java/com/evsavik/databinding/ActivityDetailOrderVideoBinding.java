/*
 * Holds typed, non-null references to the views with ids in the order-detail layout, plus one
 * bindable view-model slot, and offers the static entry points that create or attach the binding.
 * Callers either inflate the layout resource through an inflate overload or wrap an already
 * inflated view with bind. Both routes end in ViewDataBinding, which returns the concrete subclass
 * that fills these fields. The view fields are final and assigned once in the constructor, so a
 * reference never changes for the life of the binding. Setting the view model is abstract, so the
 * subclass can mark its own dirty state and schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderDetailViewModel;

public abstract class ActivityDetailOrderVideoBinding extends ViewDataBinding {
  /**
   * In the concrete binding this same view also hosts the included toolbar layout, whose binding
   * is kept separately there.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llGoodDetailInfos;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSelfpickAddress;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvIsSelf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResoure;

  @NonNull
  public final TextView tvSelfpickAddress;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected VideoOrderDetailViewModel mViewModel;

  /**
   * Argument order must match the order in which the subclass passes views; swapping two
   * same-typed arguments, such as two TextViews, still compiles but wires the wrong views.
   */
  protected ActivityDetailOrderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView ivDoc, LinearLayout llDoc, LinearLayout llGoodDetailInfos,
      LinearLayout llRemark, LinearLayout llSelfpickAddress, LinearLayout llUserInfo,
      TextView tvAddress, TextView tvAddressPhone, TextView tvAmount, TextView tvCommit,
      TextView tvCreateTime, TextView tvEmpty, TextView tvExpress, TextView tvIsSelf, TextView tvName,
      TextView tvPhone, TextView tvRemark, TextView tvResoure, TextView tvSelfpickAddress,
      TextView tvSn, TextView tvStatus) {
    // The base constructor must run first; it records the root view and sizes tracking for
    // _localFieldCount observed fields, which is zero in the subclass in this document.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivDoc = ivDoc;
    this.llDoc = llDoc;
    this.llGoodDetailInfos = llGoodDetailInfos;
    this.llRemark = llRemark;
    this.llSelfpickAddress = llSelfpickAddress;
    this.llUserInfo = llUserInfo;
    this.tvAddress = tvAddress;
    this.tvAddressPhone = tvAddressPhone;
    this.tvAmount = tvAmount;
    this.tvCommit = tvCommit;
    this.tvCreateTime = tvCreateTime;
    this.tvEmpty = tvEmpty;
    this.tvExpress = tvExpress;
    this.tvIsSelf = tvIsSelf;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvResoure = tvResoure;
    this.tvSelfpickAddress = tvSelfpickAddress;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations store the model and request a rebind, so views read from it on the next
   * binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable VideoOrderDetailViewModel viewModel);

  @Nullable
  public VideoOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not yet added to it.
    return ViewDataBinding.<ActivityDetailOrderVideoBinding>inflateInternal(inflater, R.layout.activity_detail_order_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailOrderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return ViewDataBinding.<ActivityDetailOrderVideoBinding>inflateInternal(inflater, R.layout.activity_detail_order_video, null, false, component);
  }

  @NonNull
  public static ActivityDetailOrderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDetailOrderVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_detail_order_video, which maps to this
    // binding class.
    return (ActivityDetailOrderVideoBinding)bind(component, view, R.layout.activity_detail_order_video);
  }
}
