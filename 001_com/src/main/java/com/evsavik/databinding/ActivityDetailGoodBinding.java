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

public abstract class ActivityDetailGoodBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner bannerGoodDetail;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout ctlGoodDetail;

  @NonNull
  public final android.widget.ImageView ivGood;

  @NonNull
  public final android.widget.ImageView ivGoodDetailFocus;

  @NonNull
  public final android.widget.LinearLayout layoutBaseinfo;

  @NonNull
  public final android.widget.LinearLayout layoutGooddetailBottom;

  @NonNull
  public final android.widget.LinearLayout layoutGooddetailCommentContent;

  @NonNull
  public final android.widget.LinearLayout layoutGooddetailCommentHead;

  @NonNull
  public final android.widget.LinearLayout layoutGooddetailDeliverySku;

  @NonNull
  public final android.widget.LinearLayout layoutGooddetailGoodinfo;

  @NonNull
  public final android.widget.LinearLayout layoutGooddetailRecommandGoods;

  @NonNull
  public final android.widget.LinearLayout layoutGooddetailRecommandStore;

  @NonNull
  public final android.widget.LinearLayout layoutInvite;

  @NonNull
  public final android.widget.LinearLayout layoutPromotionCoupon;

  @NonNull
  public final android.widget.LinearLayout layoutPurchase;

  @NonNull
  public final android.widget.LinearLayout layoutPurchaseRecommand;

  @NonNull
  public final android.widget.LinearLayout layoutPurchaseinfo;

  @NonNull
  public final android.widget.LinearLayout layoutPurchaserule;

  @NonNull
  public final android.widget.LinearLayout layoutVip;

  @NonNull
  public final android.widget.LinearLayout llGoodDetailComment;

  @NonNull
  public final android.widget.LinearLayout llGoodDetailDetail;

  @NonNull
  public final android.widget.LinearLayout llGoodDetailGood;

  @NonNull
  public final android.widget.LinearLayout llGoodDetailRecommand;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvGoodDetail;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titlebar;

  @NonNull
  public final android.widget.TextView tvGoodDetailReserve;

  @NonNull
  public final com.tencent.smtt.sdk.WebView webview;

  @Bindable
  protected com.evsavik.ui.gooddetail.GoodDetailViewModel mViewModel;

  protected ActivityDetailGoodBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner bannerGoodDetail, com.flyco.tablayout.CommonTabLayout ctlGoodDetail, android.widget.ImageView ivGood, android.widget.ImageView ivGoodDetailFocus, android.widget.LinearLayout layoutBaseinfo, android.widget.LinearLayout layoutGooddetailBottom, android.widget.LinearLayout layoutGooddetailCommentContent, android.widget.LinearLayout layoutGooddetailCommentHead, android.widget.LinearLayout layoutGooddetailDeliverySku, android.widget.LinearLayout layoutGooddetailGoodinfo, android.widget.LinearLayout layoutGooddetailRecommandGoods, android.widget.LinearLayout layoutGooddetailRecommandStore, android.widget.LinearLayout layoutInvite, android.widget.LinearLayout layoutPromotionCoupon, android.widget.LinearLayout layoutPurchase, android.widget.LinearLayout layoutPurchaseRecommand, android.widget.LinearLayout layoutPurchaseinfo, android.widget.LinearLayout layoutPurchaserule, android.widget.LinearLayout layoutVip, android.widget.LinearLayout llGoodDetailComment, android.widget.LinearLayout llGoodDetailDetail, android.widget.LinearLayout llGoodDetailGood, android.widget.LinearLayout llGoodDetailRecommand, androidx.core.widget.NestedScrollView nsvGoodDetail, androidx.constraintlayout.widget.ConstraintLayout titlebar, android.widget.TextView tvGoodDetailReserve, com.tencent.smtt.sdk.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGoodDetail = bannerGoodDetail;
    this.ctlGoodDetail = ctlGoodDetail;
    this.ivGood = ivGood;
    this.ivGoodDetailFocus = ivGoodDetailFocus;
    this.layoutBaseinfo = layoutBaseinfo;
    this.layoutGooddetailBottom = layoutGooddetailBottom;
    this.layoutGooddetailCommentContent = layoutGooddetailCommentContent;
    this.layoutGooddetailCommentHead = layoutGooddetailCommentHead;
    this.layoutGooddetailDeliverySku = layoutGooddetailDeliverySku;
    this.layoutGooddetailGoodinfo = layoutGooddetailGoodinfo;
    this.layoutGooddetailRecommandGoods = layoutGooddetailRecommandGoods;
    this.layoutGooddetailRecommandStore = layoutGooddetailRecommandStore;
    this.layoutInvite = layoutInvite;
    this.layoutPromotionCoupon = layoutPromotionCoupon;
    this.layoutPurchase = layoutPurchase;
    this.layoutPurchaseRecommand = layoutPurchaseRecommand;
    this.layoutPurchaseinfo = layoutPurchaseinfo;
    this.layoutPurchaserule = layoutPurchaserule;
    this.layoutVip = layoutVip;
    this.llGoodDetailComment = llGoodDetailComment;
    this.llGoodDetailDetail = llGoodDetailDetail;
    this.llGoodDetailGood = llGoodDetailGood;
    this.llGoodDetailRecommand = llGoodDetailRecommand;
    this.nsvGoodDetail = nsvGoodDetail;
    this.titlebar = titlebar;
    this.tvGoodDetailReserve = tvGoodDetailReserve;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.gooddetail.GoodDetailViewModel viewModel);

  @Nullable
  public com.evsavik.ui.gooddetail.GoodDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailGoodBinding>inflateInternal(inflater, R.layout.activity_detail_good, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailGoodBinding>inflateInternal(inflater, R.layout.activity_detail_good, null, false, component);
  }

  public static ActivityDetailGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailGoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailGoodBinding)bind(component, view, R.layout.activity_detail_good);
  }
}
