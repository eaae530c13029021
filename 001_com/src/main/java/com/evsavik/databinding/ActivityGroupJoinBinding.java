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

public abstract class ActivityGroupJoinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGood;

  @NonNull
  public final android.widget.ImageView ivGroupMember1;

  @NonNull
  public final android.widget.ImageView ivGroupMember2;

  @NonNull
  public final android.widget.ImageView ivGroupMember3;

  @NonNull
  public final android.widget.LinearLayout llGoodName;

  @NonNull
  public final android.widget.LinearLayout llGroupGoodList;

  @NonNull
  public final android.widget.LinearLayout llGroupInfo;

  @NonNull
  public final android.widget.LinearLayout llGroupList;

  @NonNull
  public final android.widget.LinearLayout llGroupMore;

  @NonNull
  public final android.widget.LinearLayout llGroupRule;

  @NonNull
  public final android.widget.LinearLayout llGroupRuleHead;

  @NonNull
  public final android.widget.LinearLayout llGroupRulePart;

  @NonNull
  public final android.widget.LinearLayout llGroupTime;

  @NonNull
  public final android.widget.LinearLayout llJoin;

  @NonNull
  public final android.widget.RelativeLayout rlGoodinfo;

  @NonNull
  public final android.widget.RelativeLayout rlGroupMember;

  @NonNull
  public final android.widget.TextView tvCheckOrder;

  @NonNull
  public final android.widget.TextView tvCreateGroup;

  @NonNull
  public final android.widget.TextView tvCurPrice;

  @NonNull
  public final android.widget.TextView tvGapPeople;

  @NonNull
  public final android.widget.TextView tvGoodname;

  @NonNull
  public final android.widget.TextView tvInviteGroup;

  @NonNull
  public final android.widget.TextView tvJoinGroup;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  @NonNull
  public final android.widget.TextView tvPurchaseCompleteNum;

  @NonNull
  public final android.widget.TextView tvPurchaseHour;

  @NonNull
  public final android.widget.TextView tvPurchaseMonth;

  @NonNull
  public final android.widget.TextView tvPurchaseSec;

  @NonNull
  public final android.widget.TextView tvReturnIndex;

  @NonNull
  public final android.widget.TextView tvSold;

  @NonNull
  public final android.widget.TextView tvSpecifications;

  @Bindable
  protected com.evsavik.ui.mine.promotions.purchase.join.JoinGroupViewModel mViewModel;

  protected ActivityGroupJoinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivGood, android.widget.ImageView ivGroupMember1, android.widget.ImageView ivGroupMember2, android.widget.ImageView ivGroupMember3, android.widget.LinearLayout llGoodName, android.widget.LinearLayout llGroupGoodList, android.widget.LinearLayout llGroupInfo, android.widget.LinearLayout llGroupList, android.widget.LinearLayout llGroupMore, android.widget.LinearLayout llGroupRule, android.widget.LinearLayout llGroupRuleHead, android.widget.LinearLayout llGroupRulePart, android.widget.LinearLayout llGroupTime, android.widget.LinearLayout llJoin, android.widget.RelativeLayout rlGoodinfo, android.widget.RelativeLayout rlGroupMember, android.widget.TextView tvCheckOrder, android.widget.TextView tvCreateGroup, android.widget.TextView tvCurPrice, android.widget.TextView tvGapPeople, android.widget.TextView tvGoodname, android.widget.TextView tvInviteGroup, android.widget.TextView tvJoinGroup, android.widget.TextView tvOriginalPrice, android.widget.TextView tvPurchaseCompleteNum, android.widget.TextView tvPurchaseHour, android.widget.TextView tvPurchaseMonth, android.widget.TextView tvPurchaseSec, android.widget.TextView tvReturnIndex, android.widget.TextView tvSold, android.widget.TextView tvSpecifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGood = ivGood;
    this.ivGroupMember1 = ivGroupMember1;
    this.ivGroupMember2 = ivGroupMember2;
    this.ivGroupMember3 = ivGroupMember3;
    this.llGoodName = llGoodName;
    this.llGroupGoodList = llGroupGoodList;
    this.llGroupInfo = llGroupInfo;
    this.llGroupList = llGroupList;
    this.llGroupMore = llGroupMore;
    this.llGroupRule = llGroupRule;
    this.llGroupRuleHead = llGroupRuleHead;
    this.llGroupRulePart = llGroupRulePart;
    this.llGroupTime = llGroupTime;
    this.llJoin = llJoin;
    this.rlGoodinfo = rlGoodinfo;
    this.rlGroupMember = rlGroupMember;
    this.tvCheckOrder = tvCheckOrder;
    this.tvCreateGroup = tvCreateGroup;
    this.tvCurPrice = tvCurPrice;
    this.tvGapPeople = tvGapPeople;
    this.tvGoodname = tvGoodname;
    this.tvInviteGroup = tvInviteGroup;
    this.tvJoinGroup = tvJoinGroup;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPurchaseCompleteNum = tvPurchaseCompleteNum;
    this.tvPurchaseHour = tvPurchaseHour;
    this.tvPurchaseMonth = tvPurchaseMonth;
    this.tvPurchaseSec = tvPurchaseSec;
    this.tvReturnIndex = tvReturnIndex;
    this.tvSold = tvSold;
    this.tvSpecifications = tvSpecifications;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.purchase.join.JoinGroupViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.purchase.join.JoinGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupJoinBinding>inflateInternal(inflater, R.layout.activity_group_join, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupJoinBinding>inflateInternal(inflater, R.layout.activity_group_join, null, false, component);
  }

  public static ActivityGroupJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupJoinBinding)bind(component, view, R.layout.activity_group_join);
  }
}
