/*
 * Declares the view handles and the ParkingRecordViewModel variable for the parking-record layout,
 * with static factories that inflate it or bind an existing view. The six view fields are final,
 * are set once in the constructor, and are marked non-null. setViewModel is left to a subclass,
 * and getViewModel returns the last value stored, or null.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.mine.helpcenter.parking.ParkingRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
* 停车记录
*/
public abstract class ActivityRecordParkingBinding extends ViewDataBinding {
  /**
   * llYear is the one LinearLayout held here; the other handles are the loading layout, the list,
   * the refresh layout and two text views.
   */
  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ParkingRecordViewModel mViewModel;

  /**
   * The view arguments come in alphabetical order of their field names, and _localFieldCount tells
   * the base class how many observable fields the subclass watches.
   */
  protected ActivityRecordParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llYear, LoadingLayout loading, RecyclerView rv,
      SmartRefreshLayout srl, TextView tvStore, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llYear = llYear;
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable ParkingRecordViewModel viewModel);

  @Nullable
  public ParkingRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordParkingBinding>inflateInternal(inflater, R.layout.activity_record_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout params in the root element are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordParkingBinding>inflateInternal(inflater, R.layout.activity_record_parking, null, false, component);
  }

  public static ActivityRecordParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordParkingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_record_parking and casts the resulting binding to this
    // type.
    return (ActivityRecordParkingBinding)bind(component, view, R.layout.activity_record_parking);
  }
}
