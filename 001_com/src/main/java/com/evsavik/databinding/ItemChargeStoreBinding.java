/*
 * Gives typed access to the item_charge_store layout. The static inflate overloads create the view
 * tree and its binding together, while bind attaches a binding to a view already inflated from
 * that layout. Every path returns this abstract type, which holds one ChargeItemViewModel. Setting
 * the model is left to a subclass such as ItemChargeStoreBindingImpl, which stores it and
 * schedules the views for refresh.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.charge.ChargeItemViewModel;

public abstract class ItemChargeStoreBinding extends ViewDataBinding {
  @Bindable
  protected ChargeItemViewModel mItemViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables, and the Impl passes 1
   * for the single one it tracks.
   */
  protected ItemChargeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable ChargeItemViewModel itemViewModel);

  @Nullable
  public ChargeItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemChargeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChargeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemChargeStoreBinding>inflateInternal(inflater, R.layout.item_charge_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChargeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<ItemChargeStoreBinding>inflateInternal(inflater, R.layout.item_charge_store, null, false, component);
  }

  public static ItemChargeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChargeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargeStoreBinding)bind(component, view, R.layout.item_charge_store);
  }
}
