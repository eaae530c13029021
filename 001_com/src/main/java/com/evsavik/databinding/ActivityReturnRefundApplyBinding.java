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

public abstract class ActivityReturnRefundApplyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.LinearLayout skusLayout;

  @NonNull
  public final android.widget.ImageView statusImg;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @Bindable
  protected com.evsavik.ui.order.aftersale.apply.ApplyRefundReturnViewModel mViewModel;

  protected ActivityReturnRefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler, android.widget.LinearLayout skusLayout, android.widget.ImageView statusImg, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.skusLayout = skusLayout;
    this.statusImg = statusImg;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.aftersale.apply.ApplyRefundReturnViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.aftersale.apply.ApplyRefundReturnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReturnRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnRefundApplyBinding>inflateInternal(inflater, R.layout.activity_return_refund_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnRefundApplyBinding>inflateInternal(inflater, R.layout.activity_return_refund_apply, null, false, component);
  }

  public static ActivityReturnRefundApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnRefundApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReturnRefundApplyBinding)bind(component, view, R.layout.activity_return_refund_apply);
  }
}
