/*
 * Exposes the views of the activity_record_exchange layout, including a loading layout, a refresh
 * layout, a RecyclerView and an amount TextView, along with a bindable ExchangeRecordViewModel
 * slot. Instances come from the static inflate and bind factories, which all resolve to
 * R.layout.activity_record_exchange. Setting the view model is left to a subclass.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

  @SuppressWarnings("unchecked")
 public abstract class ActivityRecordExchangeBinding extends androidx.databinding.ViewDataBinding  {

  // views
  public final ezy.ui.layout.LoadingLayout loading;

  public final RecyclerView rv;

  public final SmartRefreshLayout srl;

  public final TextView tvRecordAmount;

  /**
   * Stores the four views handed in by a subclass. The parameter order must match the order in
   * which the subclass passes its resolved views.
   */
  protected ActivityRecordExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ezy.ui.layout.LoadingLayout loading
    , RecyclerView rv
    , SmartRefreshLayout srl
    , TextView tvRecordAmount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
    this.tvRecordAmount = tvRecordAmount;
  }
  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.exchange.ExchangeRecordViewModel ViewModel);
    @Nullable
    public com.evsavik.ui.mine.offlinecard.exchange.ExchangeRecordViewModel getViewModel() {
        return mViewModel;
    }
    @Bindable
  protected com.evsavik.ui.mine.offlinecard.exchange.ExchangeRecordViewModel mViewModel;
    /**
     * Uses the library's default component. The deprecated overload that takes a component does
     * the actual inflation.
     */
    public static ActivityRecordExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRecordExchangeBinding)inflateInternal(inflater, R.layout.activity_record_exchange, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRecordExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecordExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRecordExchangeBinding)inflateInternal(inflater, R.layout.activity_record_exchange, null, false, component);
    }
    /**
     * Attaches a binding to a view tree that was already inflated from this layout.
     */
    public static ActivityRecordExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecordExchangeBinding)bind(component, view, R.layout.activity_record_exchange);
    }
}
