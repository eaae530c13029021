/*
 * Holds typed references for the activity_order_advance layout plus a nullable
 * AdvanceOrderViewModel. The twelve public views include two check boxes, a remark input, three
 * linear layouts and six text views. The static inflate and bind methods hand that layout id to
 * ViewDataBinding, which returns the concrete subclass. That subclass passes the views into the
 * protected constructor and implements setViewModel, while getViewModel only reads mViewModel.
 * Unlike the recharge layout's holder, no app bar is exposed here.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderViewModel;

public abstract class ActivityOrderAdvanceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbBySelf;

  @NonNull
  public final CheckBox cbExpress;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBySelf;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvPayFor;

  /**
   * Set only through the subclass's setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected AdvanceOrderViewModel mViewModel;

  /**
   * Each view is assigned once to a final field and never changes afterward. _localFieldCount goes
   * to the base class as given.
   */
  protected ActivityOrderAdvanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbBySelf, CheckBox cbExpress, EditText etRemark,
      LinearLayout llAddress, LinearLayout llBySelf, LinearLayout llExpress, TextView tvAddress,
      TextView tvAddressDetail, TextView tvAmount, TextView tvConfirm, TextView tvDeptName,
      TextView tvPayFor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBySelf = cbBySelf;
    this.cbExpress = cbExpress;
    this.etRemark = etRemark;
    this.llAddress = llAddress;
    this.llBySelf = llBySelf;
    this.llExpress = llExpress;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvDeptName = tvDeptName;
    this.tvPayFor = tvPayFor;
  }

  public abstract void setViewModel(@Nullable AdvanceOrderViewModel viewModel);

  @Nullable
  public AdvanceOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Unlike the overload above, it takes the component explicitly while keeping
   * the layout id fixed.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderAdvanceBinding>inflateInternal(inflater, R.layout.activity_order_advance, root, attachToRoot, component);
  }

  /**
   * No parent is given and attachToRoot is false, so the root comes back detached and the caller
   * must attach it.
   */
  @NonNull
  public static ActivityOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderAdvanceBinding>inflateInternal(inflater, R.layout.activity_order_advance, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_order_advance layout, since the returned
   * binding is cast to this type.
   */
  public static ActivityOrderAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderAdvanceBinding)bind(component, view, R.layout.activity_order_advance);
  }
}
