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
 * Binding for the rights pay result with appointment: the toolbar, the status picture and texts, the pay way and time, the tip and the two buttons.
 */
public abstract class ActivityAppointmentBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.TextView payStatus;

  @NonNull
  public final android.widget.ImageView payStatusImg;

  @NonNull
  public final android.widget.TextView payStatusTitle;

  @NonNull
  public final android.widget.TextView payTime;

  @NonNull
  public final android.widget.TextView payWayTv;

  @NonNull
  public final android.widget.TextView tvAppointment;

  @NonNull
  public final android.widget.TextView tvRights;

  @NonNull
  public final android.widget.TextView tvTip;

  @Bindable
  protected com.evsavik.ui.mine.rights.appointment.AppointmentViewModel mViewModel;

  protected ActivityAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.TextView payStatus, android.widget.ImageView payStatusImg, android.widget.TextView payStatusTitle, android.widget.TextView payTime, android.widget.TextView payWayTv, android.widget.TextView tvAppointment, android.widget.TextView tvRights, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.payStatus = payStatus;
    this.payStatusImg = payStatusImg;
    this.payStatusTitle = payStatusTitle;
    this.payTime = payTime;
    this.payWayTv = payWayTv;
    this.tvAppointment = tvAppointment;
    this.tvRights = tvRights;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.rights.appointment.AppointmentViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.rights.appointment.AppointmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentBinding>inflateInternal(inflater, R.layout.activity_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentBinding>inflateInternal(inflater, R.layout.activity_appointment, null, false, component);
  }

  public static ActivityAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppointmentBinding)bind(component, view, R.layout.activity_appointment);
  }
}
