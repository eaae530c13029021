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

public abstract class ActivityPayPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGroupMember1;

  @NonNull
  public final android.widget.ImageView ivGroupMember2;

  @NonNull
  public final android.widget.ImageView ivGroupMember3;

  @NonNull
  public final android.widget.ImageView ivSuccessGroupMember1;

  @NonNull
  public final android.widget.ImageView ivSuccessGroupMember2;

  @NonNull
  public final android.widget.ImageView ivSuccessGroupMember3;

  @NonNull
  public final android.widget.LinearLayout llGroupGoodList;

  @NonNull
  public final android.widget.LinearLayout llMinePurchase;

  @NonNull
  public final android.widget.LinearLayout llPuchaseHead;

  @NonNull
  public final android.widget.LinearLayout llPurchaseInfo;

  @NonNull
  public final android.widget.LinearLayout llPurchaseSuccess;

  @NonNull
  public final android.widget.LinearLayout llRulePurchase;

  @NonNull
  public final android.widget.RelativeLayout rlGroupMember;

  @NonNull
  public final android.widget.TextView tvCheckOrder;

  @NonNull
  public final android.widget.TextView tvGoodName;

  @NonNull
  public final android.widget.TextView tvInviteGroup;

  @NonNull
  public final android.widget.TextView tvNeedPeople;

  @NonNull
  public final android.widget.TextView tvPurchaseHour;

  @NonNull
  public final android.widget.TextView tvPurchaseMonth;

  @NonNull
  public final android.widget.TextView tvPurchaseSec;

  @NonNull
  public final android.widget.TextView tvReturnIndex;

  @Bindable
  protected com.evsavik.ui.mine.promotions.purchase.pay.PurchasePayViewModel mViewModel;

  protected ActivityPayPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivGroupMember1, android.widget.ImageView ivGroupMember2, android.widget.ImageView ivGroupMember3, android.widget.ImageView ivSuccessGroupMember1, android.widget.ImageView ivSuccessGroupMember2, android.widget.ImageView ivSuccessGroupMember3, android.widget.LinearLayout llGroupGoodList, android.widget.LinearLayout llMinePurchase, android.widget.LinearLayout llPuchaseHead, android.widget.LinearLayout llPurchaseInfo, android.widget.LinearLayout llPurchaseSuccess, android.widget.LinearLayout llRulePurchase, android.widget.RelativeLayout rlGroupMember, android.widget.TextView tvCheckOrder, android.widget.TextView tvGoodName, android.widget.TextView tvInviteGroup, android.widget.TextView tvNeedPeople, android.widget.TextView tvPurchaseHour, android.widget.TextView tvPurchaseMonth, android.widget.TextView tvPurchaseSec, android.widget.TextView tvReturnIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupMember1 = ivGroupMember1;
    this.ivGroupMember2 = ivGroupMember2;
    this.ivGroupMember3 = ivGroupMember3;
    this.ivSuccessGroupMember1 = ivSuccessGroupMember1;
    this.ivSuccessGroupMember2 = ivSuccessGroupMember2;
    this.ivSuccessGroupMember3 = ivSuccessGroupMember3;
    this.llGroupGoodList = llGroupGoodList;
    this.llMinePurchase = llMinePurchase;
    this.llPuchaseHead = llPuchaseHead;
    this.llPurchaseInfo = llPurchaseInfo;
    this.llPurchaseSuccess = llPurchaseSuccess;
    this.llRulePurchase = llRulePurchase;
    this.rlGroupMember = rlGroupMember;
    this.tvCheckOrder = tvCheckOrder;
    this.tvGoodName = tvGoodName;
    this.tvInviteGroup = tvInviteGroup;
    this.tvNeedPeople = tvNeedPeople;
    this.tvPurchaseHour = tvPurchaseHour;
    this.tvPurchaseMonth = tvPurchaseMonth;
    this.tvPurchaseSec = tvPurchaseSec;
    this.tvReturnIndex = tvReturnIndex;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.purchase.pay.PurchasePayViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.purchase.pay.PurchasePayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPayPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPurchaseBinding>inflateInternal(inflater, R.layout.activity_pay_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPurchaseBinding>inflateInternal(inflater, R.layout.activity_pay_purchase, null, false, component);
  }

  public static ActivityPayPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayPurchaseBinding)bind(component, view, R.layout.activity_pay_purchase);
  }
}
