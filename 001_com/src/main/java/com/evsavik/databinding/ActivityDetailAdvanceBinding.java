/*
 * Exposes the views of the advance-detail screen as typed, non-null fields and holds the
 * AdvanceDetailViewModel that drives that screen. Every static inflate and bind factory ends in
 * ViewDataBinding, which inflates or maps R.layout.activity_detail_advance and returns the
 * concrete subclass. That subclass's constructor fills these fields and implements setViewModel.
 * Callers get an instance from a factory, call setViewModel, and then reach views directly through
 * the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.advance.detail.AdvanceDetailViewModel;

/**
 * Abstract so that view lookup and rebind bookkeeping live in the subclass, while callers depend
 * only on these fields and the view-model accessor.
 */
public abstract class ActivityDetailAdvanceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView cardCategory;

  @NonNull
  public final ConstraintLayout cardDrtailLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout llAmountChange;

  @NonNull
  public final LinearLayout llRefundDetail;

  @NonNull
  public final LinearLayout llVideoOrder;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ImageView vipBoder;

  @Bindable
  protected AdvanceDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes zero. Each view is stored as given, so callers must pass the arguments in exactly this
   * order.
   */
  protected ActivityDetailAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView cardCategory, ConstraintLayout cardDrtailLayout,
      ConstraintLayout cardLayout, TextView cardNo, LinearLayout detailLayout,
      LinearLayout llAmountChange, LinearLayout llRefundDetail, LinearLayout llVideoOrder,
      ImageView qrImg, TextView storeNameTv, TextView tvAmount, TextView tvRefund,
      TextView tvStoreAddress, TextView tvStoreName, ImageView vipBoder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardCategory = cardCategory;
    this.cardDrtailLayout = cardDrtailLayout;
    this.cardLayout = cardLayout;
    this.cardNo = cardNo;
    this.detailLayout = detailLayout;
    this.llAmountChange = llAmountChange;
    this.llRefundDetail = llRefundDetail;
    this.llVideoOrder = llVideoOrder;
    this.qrImg = qrImg;
    this.storeNameTv = storeNameTv;
    this.tvAmount = tvAmount;
    this.tvRefund = tvRefund;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.vipBoder = vipBoder;
  }

  public abstract void setViewModel(@Nullable AdvanceDetailViewModel viewModel);

  @Nullable
  public AdvanceDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a layout that needs a custom DataBindingComponent must use
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDetailAdvanceBinding>inflateInternal(inflater, R.layout.activity_detail_advance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent inflates the view detached, without any parent layout parameters.
    return ViewDataBinding.<ActivityDetailAdvanceBinding>inflateInternal(inflater, R.layout.activity_detail_advance, null, false, component);
  }

  public static ActivityDetailAdvanceBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from activity_detail_advance.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this class's implementation.
    return (ActivityDetailAdvanceBinding)bind(component, view, R.layout.activity_detail_advance);
  }
}
