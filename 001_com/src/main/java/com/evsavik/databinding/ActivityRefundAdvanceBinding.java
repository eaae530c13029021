/*
 * Gives typed access to the views of layout activity_refund_advance. These are a remark EditText
 * and three text views for amount, brand and submit, and the binding holds an
 * AdvanceRefundViewModel. The inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.activity_refund_advance, and use the default component when none is passed. A subclass
 * implements setViewModel, and getViewModel reads the stored field.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceRefundViewModel;

/**
 * The constructor is protected, so code outside the package gets instances through the static
 * factories.
 */
public abstract class ActivityRefundAdvanceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected AdvanceRefundViewModel mViewModel;

  protected ActivityRefundAdvanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRemark, TextView tvAmount, TextView tvBrand,
      TextView tvSubmit) {
    // The local field count passed up is 0 in the subclass, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.tvAmount = tvAmount;
    this.tvBrand = tvBrand;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The subclass marks a dirty bit and requests a rebind, so the toolbar follows the new model.
   */
  public abstract void setViewModel(@Nullable AdvanceRefundViewModel viewModel);

  @Nullable
  public AdvanceRefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRefundAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundAdvanceBinding>inflateInternal(inflater, R.layout.activity_refund_advance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityRefundAdvanceBinding>inflateInternal(inflater, R.layout.activity_refund_advance, null, false, component);
  }

  public static ActivityRefundAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_refund_advance.
    return (ActivityRefundAdvanceBinding)bind(component, view, R.layout.activity_refund_advance);
  }
}
