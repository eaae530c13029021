/*
 * Declares the binding for the activity_detail_refund_recharge layout: final fields for the
 * appbar, one LinearLayout and fifteen TextViews, plus a bindable RechargeRefundDetailViewModel.
 * Callers get an instance through the static inflate or bind methods, which pass the layout id and
 * the default DataBindingComponent to ViewDataBinding. A subclass implements setViewModel and
 * performs the binding.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundDetailViewModel;

public abstract class ActivityDetailRefundRechargeBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the views it holds cannot be
   * swapped after construction.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llRechargeRefundDetailList;

  @NonNull
  public final TextView tvRechargeRefundDetailCancel;

  @NonNull
  public final TextView tvRechargeRefundDetailCash;

  /**
   * Names pair a value view with a view carrying the same stem plus Title, as
   * tvRechargeRefundDetailCash with this field. They are separate TextViews, so renaming one id in
   * the layout does not rename its partner.
   */
  @NonNull
  public final TextView tvRechargeRefundDetailCashTitle;

  @NonNull
  public final TextView tvRechargeRefundDetailGift;

  @NonNull
  public final TextView tvRechargeRefundDetailGiftTitle;

  @NonNull
  public final TextView tvRechargeRefundDetailNumber;

  @NonNull
  public final TextView tvRechargeRefundDetailNumberTitle;

  @NonNull
  public final TextView tvRechargeRefundDetailPrincipal;

  @NonNull
  public final TextView tvRechargeRefundDetailPrincipalTitle;

  @NonNull
  public final TextView tvRechargeRefundDetailReason;

  @NonNull
  public final TextView tvRechargeRefundDetailStatus;

  @NonNull
  public final TextView tvRechargeRefundDetailStoreReturnTitle;

  @NonNull
  public final TextView tvRechargeRefundDetailTime;

  @NonNull
  public final TextView tvRechargeRefundDetailTimeTitle;

  @NonNull
  public final TextView tvRechargeRefundDetailUserReturnTitle;

  /**
   * Null until setViewModel is called; getViewModel returns the last value set.
   */
  @Bindable
  protected RechargeRefundDetailViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name. Fifteen share the TextView type, so two
   * swapped arguments would compile but fill the wrong fields.
   */
  protected ActivityDetailRefundRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LinearLayout llRechargeRefundDetailList,
      TextView tvRechargeRefundDetailCancel, TextView tvRechargeRefundDetailCash,
      TextView tvRechargeRefundDetailCashTitle, TextView tvRechargeRefundDetailGift,
      TextView tvRechargeRefundDetailGiftTitle, TextView tvRechargeRefundDetailNumber,
      TextView tvRechargeRefundDetailNumberTitle, TextView tvRechargeRefundDetailPrincipal,
      TextView tvRechargeRefundDetailPrincipalTitle, TextView tvRechargeRefundDetailReason,
      TextView tvRechargeRefundDetailStatus, TextView tvRechargeRefundDetailStoreReturnTitle,
      TextView tvRechargeRefundDetailTime, TextView tvRechargeRefundDetailTimeTitle,
      TextView tvRechargeRefundDetailUserReturnTitle) {
    // The base class gets the component, the root and the observable-field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llRechargeRefundDetailList = llRechargeRefundDetailList;
    this.tvRechargeRefundDetailCancel = tvRechargeRefundDetailCancel;
    this.tvRechargeRefundDetailCash = tvRechargeRefundDetailCash;
    this.tvRechargeRefundDetailCashTitle = tvRechargeRefundDetailCashTitle;
    this.tvRechargeRefundDetailGift = tvRechargeRefundDetailGift;
    this.tvRechargeRefundDetailGiftTitle = tvRechargeRefundDetailGiftTitle;
    this.tvRechargeRefundDetailNumber = tvRechargeRefundDetailNumber;
    this.tvRechargeRefundDetailNumberTitle = tvRechargeRefundDetailNumberTitle;
    this.tvRechargeRefundDetailPrincipal = tvRechargeRefundDetailPrincipal;
    this.tvRechargeRefundDetailPrincipalTitle = tvRechargeRefundDetailPrincipalTitle;
    this.tvRechargeRefundDetailReason = tvRechargeRefundDetailReason;
    this.tvRechargeRefundDetailStatus = tvRechargeRefundDetailStatus;
    this.tvRechargeRefundDetailStoreReturnTitle = tvRechargeRefundDetailStoreReturnTitle;
    this.tvRechargeRefundDetailTime = tvRechargeRefundDetailTime;
    this.tvRechargeRefundDetailTimeTitle = tvRechargeRefundDetailTimeTitle;
    this.tvRechargeRefundDetailUserReturnTitle = tvRechargeRefundDetailUserReturnTitle;
  }

  /**
   * Abstract because storing the value and scheduling a rebind belong to the subclass.
   */
  public abstract void setViewModel(@Nullable RechargeRefundDetailViewModel viewModel);

  @Nullable
  public RechargeRefundDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailRefundRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with root null, no parent
    // supplies layout params for the top view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityDetailRefundRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal receives it with the layout id, and the type argument
    // casts the result to this class.
    return ViewDataBinding.<ActivityDetailRefundRechargeBinding>inflateInternal(inflater, R.layout.activity_detail_refund_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailRefundRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityDetailRefundRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityDetailRefundRechargeBinding>inflateInternal(inflater, R.layout.activity_detail_refund_recharge, null, false, component);
  }

  @NonNull
  public static ActivityDetailRefundRechargeBinding bind(@NonNull View view) {
    // For a view already inflated from activity_detail_refund_recharge rather than a new
    // inflation.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityDetailRefundRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class using the same
    // layout id as the inflate methods.
    return (ActivityDetailRefundRechargeBinding)bind(component, view, R.layout.activity_detail_refund_recharge);
  }
}
