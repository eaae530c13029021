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

/**
 * Binding for the advance card charge page, which shows no views of its own.
 */
public abstract class FragmentChargeAdvanceBinding extends ViewDataBinding {

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.advance.change.charge.AdvanceChargeViewModel mViewModel;

  protected FragmentChargeAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.change.charge.AdvanceChargeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.advance.change.charge.AdvanceChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChargeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeAdvanceBinding>inflateInternal(inflater, R.layout.fragment_charge_advance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargeAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeAdvanceBinding>inflateInternal(inflater, R.layout.fragment_charge_advance, null, false, component);
  }

  public static FragmentChargeAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargeAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChargeAdvanceBinding)bind(component, view, R.layout.fragment_charge_advance);
  }
}
