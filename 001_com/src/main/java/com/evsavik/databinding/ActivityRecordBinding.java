/*
 * Declares the typed view handles and view-model slot for the activity_record layout, plus static
 * factories that inflate that layout or bind an existing view of it. Every factory path ends in
 * inflateInternal or bind with R.layout.activity_record. The overloads without a component pass
 * the library's default component, and a subclass supplies setViewModel.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.evsavik.R;

  @SuppressWarnings("unchecked")
 public abstract class ActivityRecordBinding extends androidx.databinding.ViewDataBinding  {

  // views
  public final android.view.View layoutIntegralDetail;

  public final ezy.ui.layout.LoadingLayout loading;

  public final androidx.recyclerview.widget.RecyclerView rvRecords;

  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  /**
   * Receives views the subclass has already looked up and keeps them in public final fields, so
   * callers reach them directly.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.view.View layoutIntegralDetail
    , ezy.ui.layout.LoadingLayout loading
    , androidx.recyclerview.widget.RecyclerView rvRecords
    , com.scwang.smartrefresh.layout.SmartRefreshLayout srl
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIntegralDetail = layoutIntegralDetail;
    this.loading = loading;
    this.rvRecords = rvRecords;
    this.srl = srl;
  }
  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.record.RecordViewModel ViewModel);
    @Nullable
    public com.evsavik.ui.mine.offlinecard.record.RecordViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Marked bindable so a change notification can name this property. A subclass writes it in
     * setViewModel, and getViewModel only reads it, returning null until one is set.
     */
    @Bindable
  protected com.evsavik.ui.mine.offlinecard.record.RecordViewModel mViewModel;
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRecordBinding)inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRecordBinding)inflateInternal(inflater, R.layout.activity_record, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_record instead of inflating a new one.
     */
    public static ActivityRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
    }
}
