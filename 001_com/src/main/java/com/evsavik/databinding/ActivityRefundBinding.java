/*
 * Gives typed access to the views of layout activity_refund: an app bar, a bottom view, two
 * LinearLayout containers and a status image, plus a @Bindable RefundViewModel slot. The static
 * inflate and bind overloads all delegate to ViewDataBinding with R.layout.activity_refund, and
 * use DataBindingUtil's default component when none is given. A subclass implements setViewModel,
 * and getViewModel returns the stored field.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.order.aftersale.refund.RefundViewModel;

/**
 * The constructor is protected, so callers outside the package obtain instances through inflate or
 * bind.
 */
public abstract class ActivityRefundBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Held as a plain View, so callers must cast it before using anything specific to its type.
   */
  @NonNull
  public final View layoutRefundBottom;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final ImageView statusImg;

  @Bindable
  protected RefundViewModel mViewModel;

  protected ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View layoutRefundBottom, LinearLayout llGood, LinearLayout llGoods,
      ImageView statusImg) {
    // The parent keeps the root and the component; the views come from the subclass's bindings
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.layoutRefundBottom = layoutRefundBottom;
    this.llGood = llGood;
    this.llGoods = llGoods;
    this.statusImg = statusImg;
  }

  /**
   * The implementation decides whether a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable RefundViewModel viewModel);

  @Nullable
  public RefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app never registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, null, false, component);
  }

  public static ActivityRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_refund.
    return (ActivityRefundBinding)bind(component, view, R.layout.activity_refund);
  }
}
