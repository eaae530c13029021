/*
 * Gives typed, non-null handles to the views of the recharge detail layout, which include a
 * LoadingLayout, a SmartRefreshLayout, a RecyclerView and many text labels, together with one
 * bindable RechargeDetailViewModel slot. Instances come from the inflate or bind factories, which
 * delegate to ViewDataBinding and DataBindingUtil. The instance they return hands each view to the
 * protected constructor. Every view field is final and set exactly once there, so callers may keep
 * the references. The view model is assigned through the abstract setViewModel and read back
 * through getViewModel, which returns null until a model is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityDetailRechargeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be one, or building the
   * binding fails on a cast.
   */
  @NonNull
  public final ConstraintLayout clRechargeTicketDetailUseable;

  @NonNull
  public final ImageView imgRechargeTicketDetailSwitch;

  @NonNull
  public final LinearLayout llRechargeTicketDetailDisable;

  /**
   * Declared with the LoadingLayout type from the ezy.ui.layout package rather than a platform
   * view, so layout changes must keep that class at this id.
   */
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RelativeLayout rlRechargeTicketDetailActivitiesTip;

  @NonNull
  public final RecyclerView rvRechargeTicketDetailList;

  /**
   * The SmartRefreshLayout type comes from the com.scwang.smartrefresh library, and swapping the
   * layout's widget requires changing this field's type too.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvRechargeTicketDetailActivitiesTip;

  @NonNull
  public final TextView tvRechargeTicketDetailCustomerService;

  @NonNull
  public final TextView tvRechargeTicketDetailExpired;

  @NonNull
  public final TextView tvRechargeTicketDetailRecharge;

  @NonNull
  public final TextView tvRechargeTicketDetailStoreName;

  @NonNull
  public final TextView tvRechargeTicketDetailSwitch;

  @NonNull
  public final TextView tvRechargeTicketDetailTip;

  @NonNull
  public final TextView tvRechargeTicketDetailUnavailableGift;

  @NonNull
  public final TextView tvRechargeTicketDetailUnavailablePrincipal;

  @NonNull
  public final TextView tvRechargeTicketDetailUseGift;

  @NonNull
  public final TextView tvRechargeTicketDetailUsePrincipal;

  @NonNull
  public final TextView tvRechargeTicketDetailUseableGift;

  @NonNull
  public final TextView tvRechargeTicketDetailUseableGiftTitle;

  @NonNull
  public final TextView tvRechargeTicketDetailUseablePrincipal;

  @NonNull
  public final TextView tvRechargeTicketDetailUseablePrincipalTitle;

  @Bindable
  protected RechargeDetailViewModel mViewModel;

  /**
   * Twenty-two views follow the three base arguments, in the order the subclass passes them;
   * several neighbours are TextViews, so a reordering compiles silently but binds the wrong
   * labels.
   */
  protected ActivityDetailRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout clRechargeTicketDetailUseable,
      ImageView imgRechargeTicketDetailSwitch, LinearLayout llRechargeTicketDetailDisable,
      LoadingLayout loading, RelativeLayout rlRechargeTicketDetailActivitiesTip,
      RecyclerView rvRechargeTicketDetailList, SmartRefreshLayout srl,
      TextView tvRechargeTicketDetailActivitiesTip, TextView tvRechargeTicketDetailCustomerService,
      TextView tvRechargeTicketDetailExpired, TextView tvRechargeTicketDetailRecharge,
      TextView tvRechargeTicketDetailStoreName, TextView tvRechargeTicketDetailSwitch,
      TextView tvRechargeTicketDetailTip, TextView tvRechargeTicketDetailUnavailableGift,
      TextView tvRechargeTicketDetailUnavailablePrincipal, TextView tvRechargeTicketDetailUseGift,
      TextView tvRechargeTicketDetailUsePrincipal, TextView tvRechargeTicketDetailUseableGift,
      TextView tvRechargeTicketDetailUseableGiftTitle, TextView tvRechargeTicketDetailUseablePrincipal,
      TextView tvRechargeTicketDetailUseablePrincipalTitle) {
    // Must come first, because the base constructor records the root view and sizes tracking for
    // _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clRechargeTicketDetailUseable = clRechargeTicketDetailUseable;
    this.imgRechargeTicketDetailSwitch = imgRechargeTicketDetailSwitch;
    this.llRechargeTicketDetailDisable = llRechargeTicketDetailDisable;
    this.loading = loading;
    this.rlRechargeTicketDetailActivitiesTip = rlRechargeTicketDetailActivitiesTip;
    this.rvRechargeTicketDetailList = rvRechargeTicketDetailList;
    this.srl = srl;
    this.tvRechargeTicketDetailActivitiesTip = tvRechargeTicketDetailActivitiesTip;
    this.tvRechargeTicketDetailCustomerService = tvRechargeTicketDetailCustomerService;
    this.tvRechargeTicketDetailExpired = tvRechargeTicketDetailExpired;
    this.tvRechargeTicketDetailRecharge = tvRechargeTicketDetailRecharge;
    this.tvRechargeTicketDetailStoreName = tvRechargeTicketDetailStoreName;
    this.tvRechargeTicketDetailSwitch = tvRechargeTicketDetailSwitch;
    this.tvRechargeTicketDetailTip = tvRechargeTicketDetailTip;
    this.tvRechargeTicketDetailUnavailableGift = tvRechargeTicketDetailUnavailableGift;
    this.tvRechargeTicketDetailUnavailablePrincipal = tvRechargeTicketDetailUnavailablePrincipal;
    this.tvRechargeTicketDetailUseGift = tvRechargeTicketDetailUseGift;
    this.tvRechargeTicketDetailUsePrincipal = tvRechargeTicketDetailUsePrincipal;
    this.tvRechargeTicketDetailUseableGift = tvRechargeTicketDetailUseableGift;
    this.tvRechargeTicketDetailUseableGiftTitle = tvRechargeTicketDetailUseableGiftTitle;
    this.tvRechargeTicketDetailUseablePrincipal = tvRechargeTicketDetailUseablePrincipal;
    this.tvRechargeTicketDetailUseablePrincipalTitle = tvRechargeTicketDetailUseablePrincipalTitle;
  }

  /**
   * Left abstract so the subclass can record that the model changed and request a rebind before
   * views reflect it.
   */
  public abstract void setViewModel(@Nullable RechargeDetailViewModel viewModel);

  @Nullable
  public RechargeDetailViewModel getViewModel() {
    // Returns the stored reference as is, so it reflects the last setViewModel call even before
    // any rebind has run.
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout params.
    return ViewDataBinding.<ActivityDetailRechargeBinding>inflateInternal(inflater, R.layout.activity_detail_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the returned root has no container layout params until it is
    // added to one.
    return ViewDataBinding.<ActivityDetailRechargeBinding>inflateInternal(inflater, R.layout.activity_detail_recharge, null, false, component);
  }

  @NonNull
  public static ActivityDetailRechargeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDetailRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_detail_recharge, whose layout maps to
    // this binding type.
    return (ActivityDetailRechargeBinding)bind(component, view, R.layout.activity_detail_recharge);
  }
}
