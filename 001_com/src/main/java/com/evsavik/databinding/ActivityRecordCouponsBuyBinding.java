/*
 * Holds the public view handles for the activity_record_coupons_buy layout, together with a
 * bindable BuyCouponsRecordViewModel slot. Callers create it through the static inflate and bind
 * factories, and each factory ends with this layout's resource id. A subclass fills in
 * setViewModel.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

  @SuppressWarnings("unchecked")
 public abstract class ActivityRecordCouponsBuyBinding extends androidx.databinding.ViewDataBinding  {

  // views
  public final com.google.android.material.appbar.AppBarLayout appbar;

  public final ezy.ui.layout.LoadingLayout loading;

  public final RecyclerView rv;

  public final SmartRefreshLayout srl;

  /**
   * A subclass passes views it has already resolved. _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  protected ActivityRecordCouponsBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.appbar.AppBarLayout appbar
    , ezy.ui.layout.LoadingLayout loading
    , RecyclerView rv
    , SmartRefreshLayout srl
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
  }
  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordViewModel ViewModel);
    @Nullable
    public com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordViewModel getViewModel() {
        return mViewModel;
    }
    @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordViewModel mViewModel;
    /**
     * The parent and attach flag behave as in LayoutInflater: when attachToRoot is true, the
     * inflated root is added to the given parent.
     */
    public static ActivityRecordCouponsBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordCouponsBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRecordCouponsBuyBinding)inflateInternal(inflater, R.layout.activity_record_coupons_buy, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRecordCouponsBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecordCouponsBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root comes back detached and without layout
        // params from any container.
        return (ActivityRecordCouponsBuyBinding)inflateInternal(inflater, R.layout.activity_record_coupons_buy, null, false, component);
    }
    /**
     * A default-component shortcut for binding a view that already holds this layout.
     */
    public static ActivityRecordCouponsBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordCouponsBuyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecordCouponsBuyBinding)bind(component, view, R.layout.activity_record_coupons_buy);
    }
}
