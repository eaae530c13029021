/*
 * Declares the typed handle for the activity_order_coupons_buy layout plus a nullable
 * BuyCouponsOrderViewModel. Its thirteen public views are an app bar, two image views, two linear
 * layouts, seven text views and a RecyclerView. Callers get an instance through inflate or bind,
 * which pass the layout id to ViewDataBinding and receive the concrete subclass for it. That
 * subclass supplies the views through the protected constructor and implements setViewModel;
 * getViewModel returns the shared mViewModel field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.order.BuyCouponsOrderViewModel;

public abstract class ActivityOrderCouponsBuyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivPayCash;

  @NonNull
  public final ImageView ivPayIntegral;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvCurIntegral;

  @NonNull
  public final TextView tvLeftIntegral;

  @NonNull
  public final TextView tvNeedIntegral;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaywayTitle;

  @NonNull
  public final RecyclerView xrvCouponContent;

  /**
   * Written only by the subclass's setViewModel, so it is null until a model has been set.
   */
  @Bindable
  protected BuyCouponsOrderViewModel mViewModel;

  /**
   * The thirteen views are stored in final fields and never reassigned. _localFieldCount passes to
   * the base class unchanged.
   */
  protected ActivityOrderCouponsBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView ivPayCash, ImageView ivPayIntegral,
      LinearLayout llBuy, LinearLayout llIntegral, TextView tvAmount, TextView tvBuyTitle,
      TextView tvCurIntegral, TextView tvLeftIntegral, TextView tvNeedIntegral, TextView tvPayType,
      TextView tvPaywayTitle, RecyclerView xrvCouponContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivPayCash = ivPayCash;
    this.ivPayIntegral = ivPayIntegral;
    this.llBuy = llBuy;
    this.llIntegral = llIntegral;
    this.tvAmount = tvAmount;
    this.tvBuyTitle = tvBuyTitle;
    this.tvCurIntegral = tvCurIntegral;
    this.tvLeftIntegral = tvLeftIntegral;
    this.tvNeedIntegral = tvNeedIntegral;
    this.tvPayType = tvPayType;
    this.tvPaywayTitle = tvPaywayTitle;
    this.xrvCouponContent = xrvCouponContent;
  }

  public abstract void setViewModel(@Nullable BuyCouponsOrderViewModel viewModel);

  @Nullable
  public BuyCouponsOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component in place of the default. Both keep the
   * layout id fixed to activity_order_coupons_buy.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_order_coupons_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCouponsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_order_coupons_buy, null, false, component);
  }

  public static ActivityOrderCouponsBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, so the view passed in should be the root of an
   * inflated activity_order_coupons_buy layout.
   */
  @Deprecated
  public static ActivityOrderCouponsBuyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOrderCouponsBuyBinding)bind(component, view, R.layout.activity_order_coupons_buy);
  }
}
