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

public abstract class ActivityExpressListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llExpress;

  @NonNull
  public final android.widget.TextView tvExpressNum;

  @Bindable
  protected com.evsavik.ui.order.express.ExpressListViewModel mViewModel;

  protected ActivityExpressListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llExpress, android.widget.TextView tvExpressNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExpress = llExpress;
    this.tvExpressNum = tvExpressNum;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.express.ExpressListViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.express.ExpressListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressListBinding>inflateInternal(inflater, R.layout.activity_express_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressListBinding>inflateInternal(inflater, R.layout.activity_express_list, null, false, component);
  }

  public static ActivityExpressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExpressListBinding)bind(component, view, R.layout.activity_express_list);
  }
}
