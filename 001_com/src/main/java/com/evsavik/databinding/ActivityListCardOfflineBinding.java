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
 * Binding for the card picker: the toolbar and the store's cards fed from the view model's items.
 */
public abstract class ActivityListCardOfflineBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCard;

  @Bindable
  protected com.evsavik.ui.mine.offlinecard.OfflineCardListViewModel mViewModel;

  protected ActivityListCardOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, androidx.recyclerview.widget.RecyclerView rvCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.rvCard = rvCard;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.OfflineCardListViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.offlinecard.OfflineCardListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListCardOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListCardOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListCardOfflineBinding>inflateInternal(inflater, R.layout.activity_list_card_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListCardOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListCardOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListCardOfflineBinding>inflateInternal(inflater, R.layout.activity_list_card_offline, null, false, component);
  }

  public static ActivityListCardOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListCardOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListCardOfflineBinding)bind(component, view, R.layout.activity_list_card_offline);
  }
}
