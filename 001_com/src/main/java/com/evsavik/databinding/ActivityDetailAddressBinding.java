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

public abstract class ActivityDetailAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbDef;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRecevingArea;

  @NonNull
  public final android.widget.EditText etRecevingArea;

  @NonNull
  public final android.widget.EditText etRecevingDetail;

  @NonNull
  public final android.widget.EditText etRecevingName;

  @NonNull
  public final android.widget.EditText etRecevingPhone;

  @NonNull
  public final android.widget.TextView tvAddAddress;

  @Bindable
  protected com.evsavik.ui.mine.address.detail.AddressDetailViewModel mViewModel;

  protected ActivityDetailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbDef, androidx.constraintlayout.widget.ConstraintLayout clRecevingArea, android.widget.EditText etRecevingArea, android.widget.EditText etRecevingDetail, android.widget.EditText etRecevingName, android.widget.EditText etRecevingPhone, android.widget.TextView tvAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDef = cbDef;
    this.clRecevingArea = clRecevingArea;
    this.etRecevingArea = etRecevingArea;
    this.etRecevingDetail = etRecevingDetail;
    this.etRecevingName = etRecevingName;
    this.etRecevingPhone = etRecevingPhone;
    this.tvAddAddress = tvAddAddress;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.address.detail.AddressDetailViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.address.detail.AddressDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailAddressBinding>inflateInternal(inflater, R.layout.activity_detail_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailAddressBinding>inflateInternal(inflater, R.layout.activity_detail_address, null, false, component);
  }

  public static ActivityDetailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailAddressBinding)bind(component, view, R.layout.activity_detail_address);
  }
}
