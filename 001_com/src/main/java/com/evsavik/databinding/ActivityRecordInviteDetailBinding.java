/*
 * Exposes the one id-bearing view of the invite-record detail layout, a RecyclerView, together
 * with its InviteRecordDetailViewModel variable and factories that inflate or bind that layout. A
 * subclass supplies the view and implements setViewModel. getViewModel returns the last value
 * stored, or null before any is set.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.share.record.InviteRecordDetailViewModel;

public abstract class ActivityRecordInviteDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShare;

  @Bindable
  protected InviteRecordDetailViewModel mViewModel;

  /**
   * rvShare is final and is set here once, from the view the subclass found in the layout.
   */
  protected ActivityRecordInviteDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShare = rvShare;
  }

  public abstract void setViewModel(@Nullable InviteRecordDetailViewModel viewModel);

  @Nullable
  public InviteRecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInviteDetailBinding>inflateInternal(inflater, R.layout.activity_record_invite_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the layout params in the root element are
    // dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInviteDetailBinding>inflateInternal(inflater, R.layout.activity_record_invite_detail, null, false, component);
  }

  public static ActivityRecordInviteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordInviteDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_record_invite_detail and casts the resulting binding
    // to this type.
    return (ActivityRecordInviteDetailBinding)bind(component, view, R.layout.activity_record_invite_detail);
  }
}
