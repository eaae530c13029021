/*
 * Declares the typed view holder for the activity_online_recharge_pay layout: seven public view
 * references plus a nullable PayRechargeOnlineViewModel slot. The static inflate and bind
 * factories pass that layout id to ViewDataBinding, which returns the concrete subclass for the
 * layout. That subclass fills the view fields through the protected constructor and implements
 * setViewModel. getViewModel only reads the shared mViewModel field.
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

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.promotions.recharge.PayRechargeOnlineViewModel;
import com.evsavik.weight.RoundImageView;

public abstract class ActivityOnlineRechargePayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView storenameTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tvAmout;

  @NonNull
  public final TextView usernameTv;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected PayRechargeOnlineViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field and never reassigned. _localFieldCount is
   * handed to the base class unchanged.
   */
  protected ActivityOnlineRechargePayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RoundImageView ivLogo, RecyclerView rv,
      TextView storenameTv, TextView submitTv, TextView tvAmout, TextView usernameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivLogo = ivLogo;
    this.rv = rv;
    this.storenameTv = storenameTv;
    this.submitTv = submitTv;
    this.tvAmout = tvAmout;
    this.usernameTv = usernameTv;
  }

  public abstract void setViewModel(@Nullable PayRechargeOnlineViewModel viewModel);

  @Nullable
  public PayRechargeOnlineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component, which is null unless one has been registered
   * there.
   */
  @NonNull
  public static ActivityOnlineRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineRechargePayBinding>inflateInternal(inflater, R.layout.activity_online_recharge_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static ActivityOnlineRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineRechargePayBinding>inflateInternal(inflater, R.layout.activity_online_recharge_pay, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_online_recharge_pay layout, because the
   * library's result is cast to this type.
   */
  public static ActivityOnlineRechargePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineRechargePayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOnlineRechargePayBinding)bind(component, view, R.layout.activity_online_recharge_pay);
  }
}
