/*
 * Declares the recharge-record row binding. It exposes five text views for the record's date, gift
 * amount, principal amount, total and store name, keeps the bindable item view model, and offers
 * static factories for R.layout.item_recharge_record. The factories that take no component supply
 * DataBindingUtil's default component and forward to the deprecated overloads typed as Object,
 * which call inflateInternal or bind. setItemViewModel is left to the concrete subclass, which
 * turns a new view model into a rebind.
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

import com.evsavik.R;
import com.evsavik.ui.mine.promotions.recharge.RechargeRecordItemViewModel;

public abstract class ItemRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRechargeRecordDate;

  @NonNull
  public final TextView tvRechargeRecordItemGift;

  @NonNull
  public final TextView tvRechargeRecordItemPrincipal;

  @NonNull
  public final TextView tvRechargeRecordItemTotal;

  @NonNull
  public final TextView tvRechargeRecordStorename;

  @Bindable
  protected RechargeRecordItemViewModel mItemViewModel;

  /**
   * The subclass locates the five text views and passes them here in parameter order, which need
   * not match their order in the layout. This constructor only stores them.
   */
  protected ItemRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRechargeRecordDate, TextView tvRechargeRecordItemGift,
      TextView tvRechargeRecordItemPrincipal, TextView tvRechargeRecordItemTotal,
      TextView tvRechargeRecordStorename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRechargeRecordDate = tvRechargeRecordDate;
    this.tvRechargeRecordItemGift = tvRechargeRecordItemGift;
    this.tvRechargeRecordItemPrincipal = tvRechargeRecordItemPrincipal;
    this.tvRechargeRecordItemTotal = tvRechargeRecordItemTotal;
    this.tvRechargeRecordStorename = tvRechargeRecordStorename;
  }

  /**
   * Implementations store the value in mItemViewModel so that getItemViewModel returns it.
   */
  public abstract void setItemViewModel(@Nullable RechargeRecordItemViewModel itemViewModel);

  @Nullable
  public RechargeRecordItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the row gets no parent layout parameters.
    return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, null, false, component);
  }

  public static ItemRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_recharge_record.
    return (ItemRechargeRecordBinding)bind(component, view, R.layout.item_recharge_record);
  }
}
