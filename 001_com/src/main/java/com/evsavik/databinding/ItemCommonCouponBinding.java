/*
 * Typed binding for the item_common_coupon layout, holding one ChargeDetailItemViewModel and
 * direct references to fourteen of the layout's views. The static inflate overloads build the view
 * tree with its binding, and bind wraps a view already inflated from this layout. Every overload
 * resolves to the same layout id and returns this abstract type, whose setItemViewModel is
 * implemented by a subclass such as ItemCommonCouponBindingImpl.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailItemViewModel;

public abstract class ItemCommonCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCouponOperate;

  @NonNull
  public final ImageView ivCouponStatus;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCouponExtrainfo;

  @NonNull
  public final RelativeLayout rlCouponDetail;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCouponInfodetail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuan;

  @Bindable
  protected ChargeDetailItemViewModel mItemViewModel;

  /**
   * Views arrive in this parameter order, which the subclass fills from its binding slots;
   * _localFieldCount is the number of watched observables, and the Impl passes 1.
   */
  protected ItemCommonCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCouponOperate, ImageView ivCouponStatus, LinearLayout llCoupon,
      LinearLayout llCouponExtrainfo, RelativeLayout rlCouponDetail, TextView tvAmount,
      TextView tvCouponInfodetail, TextView tvDesc, TextView tvDetail, TextView tvOperate,
      TextView tvSuccessTip, TextView tvTime, TextView tvTitle, TextView tvYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponOperate = ivCouponOperate;
    this.ivCouponStatus = ivCouponStatus;
    this.llCoupon = llCoupon;
    this.llCouponExtrainfo = llCouponExtrainfo;
    this.rlCouponDetail = rlCouponDetail;
    this.tvAmount = tvAmount;
    this.tvCouponInfodetail = tvCouponInfodetail;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvOperate = tvOperate;
    this.tvSuccessTip = tvSuccessTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYuan = tvYuan;
  }

  public abstract void setItemViewModel(@Nullable ChargeDetailItemViewModel itemViewModel);

  @Nullable
  public ChargeDetailItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemCommonCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so a component set as the app-wide default
    // is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCommonCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonCouponBinding>inflateInternal(inflater, R.layout.item_common_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCommonCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to add the view to a
    // container.
    return ViewDataBinding.<ItemCommonCouponBinding>inflateInternal(inflater, R.layout.item_common_coupon, null, false, component);
  }

  public static ItemCommonCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCommonCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view, and the cast assumes that id
    // belongs to this class.
    return (ItemCommonCouponBinding)bind(component, view, R.layout.item_common_coupon);
  }
}
