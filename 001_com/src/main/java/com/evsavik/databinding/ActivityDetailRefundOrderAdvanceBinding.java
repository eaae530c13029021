/*
 * Declares the binding for the activity_detail_refund_order_advance layout: final fields for the
 * appbar, three LinearLayouts and nine TextViews, plus a bindable
 * AdvanceOrderRefundDetailViewModel. The static inflate and bind methods pass the layout id and
 * the default DataBindingComponent to ViewDataBinding, which returns the concrete subclass; that
 * subclass supplies setViewModel and the binding work.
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
import com.evsavik.ui.mine.assets.voucher.advance.refund.AdvanceOrderRefundDetailViewModel;

public abstract class ActivityDetailRefundOrderAdvanceBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the view the subclass located, and
   * stays fixed for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llReceive;

  @NonNull
  public final LinearLayout llReceiveAddress;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveAddressDetail;

  @NonNull
  public final TextView tvReceiveType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvType;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set.
   */
  @Bindable
  protected AdvanceOrderRefundDetailViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name. Several share the TextView type, so two
   * swapped arguments would compile but fill the wrong fields.
   */
  protected ActivityDetailRefundOrderAdvanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LinearLayout llReceive,
      LinearLayout llReceiveAddress, LinearLayout llRemark, TextView tvAmount, TextView tvDate,
      TextView tvNum, TextView tvReceiveAddress, TextView tvReceiveAddressDetail,
      TextView tvReceiveType, TextView tvRemark, TextView tvStoreName, TextView tvType) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // ActivityDetailRefundOrderAdvanceBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llReceive = llReceive;
    this.llReceiveAddress = llReceiveAddress;
    this.llRemark = llRemark;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveAddressDetail = tvReceiveAddressDetail;
    this.tvReceiveType = tvReceiveType;
    this.tvRemark = tvRemark;
    this.tvStoreName = tvStoreName;
    this.tvType = tvType;
  }

  /**
   * ActivityDetailRefundOrderAdvanceBindingImpl stores the value, marks it dirty and schedules a
   * rebind, so views change later, not inside this call.
   */
  public abstract void setViewModel(@Nullable AdvanceOrderRefundDetailViewModel viewModel);

  @Nullable
  public AdvanceOrderRefundDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailRefundOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDetailRefundOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal receives it with the layout id, and the type argument
    // casts the result to this class.
    return ViewDataBinding.<ActivityDetailRefundOrderAdvanceBinding>inflateInternal(inflater, R.layout.activity_detail_refund_order_advance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailRefundOrderAdvanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself, for example via setContentView(binding.getRoot()).
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityDetailRefundOrderAdvanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailRefundOrderAdvanceBinding>inflateInternal(inflater, R.layout.activity_detail_refund_order_advance, null, false, component);
  }

  @NonNull
  public static ActivityDetailRefundOrderAdvanceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout rather than a new inflation.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityDetailRefundOrderAdvanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class using the same
    // layout id as the inflate methods.
    return (ActivityDetailRefundOrderAdvanceBinding)bind(component, view, R.layout.activity_detail_refund_order_advance);
  }
}
