/*
 * Gives typed access to the views of the activity_detail_order layout and to its bindable
 * OrderDetailViewModel, with static factories that inflate that layout or bind a view already
 * showing it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * overloads that call ViewDataBinding with R.layout.activity_detail_order. The views are final and
 * set once by the constructor, and setViewModel is left to a subclass.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.order.detail.OrderDetailViewModel;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityDetailOrderBinding extends ViewDataBinding {
  /**
   * This field and the next two are typed only as View, so callers must cast them before using any
   * widget-specific methods.
   */
  @NonNull
  public final View layoutBalancePrice;

  @NonNull
  public final View layoutOrderDetailBottom;

  @NonNull
  public final View layoutOrderDetailTop;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LoadingLayout loading;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel, so it is null until
   * that setter runs.
   */
  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * The implementation passes slots 5, 4, 3, 8 and 7 in this parameter order, so the order must
   * match the fields it fills.
   */
  protected ActivityDetailOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutBalancePrice, View layoutOrderDetailBottom, View layoutOrderDetailTop,
      LinearLayout llGoods, LoadingLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBalancePrice = layoutBalancePrice;
    this.layoutOrderDetailBottom = layoutOrderDetailBottom;
    this.layoutOrderDetailTop = layoutOrderDetailTop;
    this.llGoods = llGoods;
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<ActivityDetailOrderBinding>inflateInternal(inflater, R.layout.activity_detail_order, null, false, component);
  }

  @NonNull
  public static ActivityDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailOrderBinding>inflateInternal(inflater, R.layout.activity_detail_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type, so the view must be
    // the root of an activity_detail_order layout.
    return (ActivityDetailOrderBinding)bind(component, view, R.layout.activity_detail_order);
  }
}
