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
 * Binding for the appointment web page: the toolbar and the web view.
 */
public abstract class ActivityAppointmentWebBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.webkit.WebView webview;

  @Bindable
  protected com.evsavik.ui.mine.rights.appointment.WebAppointmentViewModel mViewModel;

  protected ActivityAppointmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.rights.appointment.WebAppointmentViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.rights.appointment.WebAppointmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppointmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentWebBinding>inflateInternal(inflater, R.layout.activity_appointment_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentWebBinding>inflateInternal(inflater, R.layout.activity_appointment_web, null, false, component);
  }

  public static ActivityAppointmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppointmentWebBinding)bind(component, view, R.layout.activity_appointment_web);
  }
}
