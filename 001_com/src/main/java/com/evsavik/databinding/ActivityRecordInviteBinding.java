/*
 * Declares the view handles and the InviteRecordViewModel variable for the invite-record layout,
 * along with static factories that inflate that layout or bind a view already made from it. The
 * view fields are final and are set once in the constructor from views that a subclass has looked
 * up. Callers get an instance from inflate or bind and then call setViewModel, which a subclass
 * implements; getViewModel returns the last value stored, or null before any is set.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.share.record.InviteRecordViewModel;
import com.evsavik.weight.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityRecordInviteBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final SmartRefreshLayout srlShareList;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareNum;

  @Bindable
  protected InviteRecordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * come in alphabetical order of their field names, not in layout order.
   */
  protected ActivityRecordInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivHead, LoadingLayout loading, RecyclerView rvShare,
      SmartRefreshLayout srlShareList, TextView tvCouponNum, TextView tvCoupons, TextView tvName,
      TextView tvShareNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.loading = loading;
    this.rvShare = rvShare;
    this.srlShareList = srlShareList;
    this.tvCouponNum = tvCouponNum;
    this.tvCoupons = tvCoupons;
    this.tvName = tvName;
    this.tvShareNum = tvShareNum;
  }

  public abstract void setViewModel(@Nullable InviteRecordViewModel viewModel);

  @Nullable
  public InviteRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_record_invite through the data-binding machinery, so the result is the
    // binding class for that layout rather than a plain view.
    return ViewDataBinding.<ActivityRecordInviteBinding>inflateInternal(inflater, R.layout.activity_record_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout params in the root element are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInviteBinding>inflateInternal(inflater, R.layout.activity_record_invite, null, false, component);
  }

  public static ActivityRecordInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_record_invite and casts the returned binding
    // to this type.
    return (ActivityRecordInviteBinding)bind(component, view, R.layout.activity_record_invite);
  }
}
