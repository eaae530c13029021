/*
 * Declares the binding type for the recharge record detail layout: public final fields for its 13
 * views and a bindable view model slot. The constructor stores each view handed to it by a
 * subclass. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_detail_record_recharge. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so changing the view model and
 * refreshing the views is left to a concrete subclass.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailViewModel;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityDetailRecordRechargeBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView tvRechargeRecordDetailApply;

  @NonNull
  public final TextView tvRechargeRecordDetailDate;

  @NonNull
  public final TextView tvRechargeRecordDetailDeadline;

  @NonNull
  public final TextView tvRechargeRecordDetailGiftTitle;

  @NonNull
  public final TextView tvRechargeRecordDetailPrincipal;

  @NonNull
  public final TextView tvRechargeRecordDetailPrincipalTitle;

  @NonNull
  public final TextView tvRechargeRecordDetailStoreName;

  @NonNull
  public final TextView tvRechargeRecordDetailTotal;

  @NonNull
  public final TextView tvRechargeRecordDetailTotalTitle;

  @NonNull
  public final TextView tvRechargeRecordGift;

  /**
   * Written by a subclass's setViewModel and returned unchanged by getViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected RechargeRecordDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; each view argument
   * must come from the matching view in the inflated layout.
   */
  protected ActivityDetailRecordRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LoadingLayout loading,
      RecyclerView recyclerView, TextView tvRechargeRecordDetailApply,
      TextView tvRechargeRecordDetailDate, TextView tvRechargeRecordDetailDeadline,
      TextView tvRechargeRecordDetailGiftTitle, TextView tvRechargeRecordDetailPrincipal,
      TextView tvRechargeRecordDetailPrincipalTitle, TextView tvRechargeRecordDetailStoreName,
      TextView tvRechargeRecordDetailTotal, TextView tvRechargeRecordDetailTotalTitle,
      TextView tvRechargeRecordGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvRechargeRecordDetailApply = tvRechargeRecordDetailApply;
    this.tvRechargeRecordDetailDate = tvRechargeRecordDetailDate;
    this.tvRechargeRecordDetailDeadline = tvRechargeRecordDetailDeadline;
    this.tvRechargeRecordDetailGiftTitle = tvRechargeRecordDetailGiftTitle;
    this.tvRechargeRecordDetailPrincipal = tvRechargeRecordDetailPrincipal;
    this.tvRechargeRecordDetailPrincipalTitle = tvRechargeRecordDetailPrincipalTitle;
    this.tvRechargeRecordDetailStoreName = tvRechargeRecordDetailStoreName;
    this.tvRechargeRecordDetailTotal = tvRechargeRecordDetailTotal;
    this.tvRechargeRecordDetailTotalTitle = tvRechargeRecordDetailTotalTitle;
    this.tvRechargeRecordGift = tvRechargeRecordGift;
  }

  /**
   * A subclass stores the model and schedules a rebind; passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable RechargeRecordDetailViewModel viewModel);

  @Nullable
  public RechargeRecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the three-argument form is the non-deprecated entry
    // point for inflating into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, only when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivityDetailRecordRechargeBinding>inflateInternal(inflater, R.layout.activity_detail_record_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailRecordRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ActivityDetailRecordRechargeBinding>inflateInternal(inflater, R.layout.activity_detail_record_recharge, null, false, component);
  }

  public static ActivityDetailRecordRechargeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailRecordRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library's bind is cast to this type, using this layout id to choose the
    // binding.
    return (ActivityDetailRecordRechargeBinding)bind(component, view, R.layout.activity_detail_record_recharge);
  }
}
