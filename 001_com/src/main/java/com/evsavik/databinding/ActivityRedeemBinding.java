/*
 * Gives typed access to the views of layout activity_redeem. These are a toolbar ConstraintLayout
 * with a back icon, three text views and three LinearLayout rows, all held as final fields. The
 * binding also has a @Bindable slot for a RedeemViewModel. The static factories either inflate the
 * layout or attach to a view that already exists, using ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_redeem. They use the default component when none is given. getViewModel
 * returns whatever the subclass's setter last stored.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.promotions.redeem.RedeemViewModel;

/**
 * Instances come only through the inflate and bind factories or from a subclass, because the
 * constructor is protected.
 */
public abstract class ActivityRedeemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRedeemDescription;

  @NonNull
  public final LinearLayout llRedeemPointRebate;

  @NonNull
  public final LinearLayout llRedeemRedemption;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRedeemRecord;

  @NonNull
  public final TextView tvRedeemTotalIntegral;

  @Bindable
  protected RedeemViewModel mViewModel;

  protected ActivityRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, ImageView ivBack, LinearLayout llRedeemDescription,
      LinearLayout llRedeemPointRebate, LinearLayout llRedeemRedemption, TextView tvInfo,
      TextView tvRedeemRecord, TextView tvRedeemTotalIntegral) {
    // The parent keeps the root and the component; the eight views come from the subclass's
    // bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.llRedeemDescription = llRedeemDescription;
    this.llRedeemPointRebate = llRedeemPointRebate;
    this.llRedeemRedemption = llRedeemRedemption;
    this.tvInfo = tvInfo;
    this.tvRedeemRecord = tvRedeemRecord;
    this.tvRedeemTotalIntegral = tvRedeemTotalIntegral;
  }

  /**
   * Subclasses decide whether storing the model also marks views for rebinding.
   */
  public abstract void setViewModel(@Nullable RedeemViewModel viewModel);

  @Nullable
  public RedeemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app never registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityRedeemBinding>inflateInternal(inflater, R.layout.activity_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<ActivityRedeemBinding>inflateInternal(inflater, R.layout.activity_redeem, null, false, component);
  }

  public static ActivityRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_redeem.
    return (ActivityRedeemBinding)bind(component, view, R.layout.activity_redeem);
  }
}
