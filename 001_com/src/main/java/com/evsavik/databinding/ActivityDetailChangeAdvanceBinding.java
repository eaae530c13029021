/*
 * Exposes the views of the change-detail screen for an advance as typed, non-null fields and holds
 * its AdvanceChangeDetailViewModel. It has no ImageView and no card views: its fields are the app
 * bar, three row layouts (receive, receive address, remark) and text views for the amount, date,
 * number, types, store name, remark and address. The static factories route through
 * ViewDataBinding with R.layout.activity_detail_change_advance to produce the concrete subclass.
 * Callers then set the view model and read views through the fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.advance.change.detail.AdvanceChangeDetailViewModel;

public abstract class ActivityDetailChangeAdvanceBinding extends ViewDataBinding {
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
   * Bindable under BR.viewModel. getViewModel returns whatever setViewModel last stored, or null
   * before then.
   */
  @Bindable
  protected AdvanceChangeDetailViewModel mViewModel;

  /**
   * Stores each view exactly as passed, so a subclass must supply them in this parameter order.
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected ActivityDetailChangeAdvanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LinearLayout llReceive,
      LinearLayout llReceiveAddress, LinearLayout llRemark, TextView tvAmount, TextView tvDate,
      TextView tvNum, TextView tvReceiveAddress, TextView tvReceiveAddressDetail,
      TextView tvReceiveType, TextView tvRemark, TextView tvStoreName, TextView tvType) {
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

  public abstract void setViewModel(@Nullable AdvanceChangeDetailViewModel viewModel);

  @Nullable
  public AdvanceChangeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityDetailChangeAdvanceBinding>inflateInternal(inflater, R.layout.activity_detail_change_advance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailChangeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ActivityDetailChangeAdvanceBinding>inflateInternal(inflater, R.layout.activity_detail_change_advance, null, false, component);
  }

  public static ActivityDetailChangeAdvanceBinding bind(@NonNull View view) {
    // Binds an existing view from activity_detail_change_advance using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailChangeAdvanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if this layout id maps to this class's implementation.
    return (ActivityDetailChangeAdvanceBinding)bind(component, view, R.layout.activity_detail_change_advance);
  }
}
