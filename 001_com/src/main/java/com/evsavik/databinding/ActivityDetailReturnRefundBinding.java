/*
 * Declares the view fields and the view-model slot for the return-refund detail layout, plus
 * static factories that inflate or bind that layout. Each field is final and is set once by the
 * constructor from views found in the inflated tree. ActivityDetailReturnRefundBindingImpl
 * supplies these views in the same parameter order. inflate creates new views from
 * R.layout.activity_detail_return_refund, while bind wraps views that already exist. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is left to the
 * subclass, which stores the value in mViewModel and schedules the rebind.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailViewModel;

public abstract class ActivityDetailReturnRefundBinding extends ViewDataBinding {
  /**
   * In the implementation this field is slot 1, the view that hosts the included toolbar layout.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView complementCount;

  @NonNull
  public final LinearLayout complementList;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout couponLayout;

  /**
   * expressCompanyEt and expressNoEt are the only EditText fields. The other fields are text,
   * image or LinearLayout views.
   */
  @NonNull
  public final EditText expressCompanyEt;

  @NonNull
  public final EditText expressNoEt;

  @NonNull
  public final TextView expressNoTv;

  @NonNull
  public final TextView expressTitle;

  @NonNull
  public final TextView expressTv;

  @NonNull
  public final TextView goodsTitleTv;

  /**
   * The three guide images fill slots 47, 48 and 49 of the implementation's bindings array.
   */
  @NonNull
  public final ImageView imgGuideGuideImgFirst;

  @NonNull
  public final ImageView imgGuideGuideImgSec;

  @NonNull
  public final ImageView imgGuideGuideImgThird;

  @NonNull
  public final ImageView ivQuhuoMore;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llQuhuo;

  @NonNull
  public final LinearLayout llQuhuoAddress;

  @NonNull
  public final LinearLayout llQuhuoExpNum;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout picsLayout;

  @NonNull
  public final TextView picsTitle;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView refundAmountTv;

  @NonNull
  public final LinearLayout refundCaseItem;

  @NonNull
  public final LinearLayout refundReasonLayout;

  @NonNull
  public final LinearLayout refundRefundReasonLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView replenishmentAmountTv;

  @NonNull
  public final LinearLayout replenishmentLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView returnAmountTv;

  @NonNull
  public final TextView returnContextTv;

  @NonNull
  public final TextView returnInfoTv;

  @NonNull
  public final TextView returnOrderNumTv;

  /**
   * Like the other LinearLayout fields, this is exposed so that code outside the binding can fill
   * or show the section directly, because executeBindings sets nothing on it.
   */
  @NonNull
  public final LinearLayout skusLayout;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final LinearLayout totalMoneyLayout;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvQuhuoAddress;

  @NonNull
  public final TextView tvQuhuoExpNum;

  @NonNull
  public final TextView tvQuhuoName;

  @NonNull
  public final TextView tvQuhuoTip;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitleTip;

  @Bindable
  protected RefundReturnDetailViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name. Many share a type, so a subclass that
   * passes views in the wrong order would still compile but would wire the wrong views.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected ActivityDetailReturnRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView arrowImg, LinearLayout bottomLayout,
      TextView complementCount, LinearLayout complementList, LinearLayout contactLayout,
      LinearLayout couponLayout, EditText expressCompanyEt, EditText expressNoEt,
      TextView expressNoTv, TextView expressTitle, TextView expressTv, TextView goodsTitleTv,
      ImageView imgGuideGuideImgFirst, ImageView imgGuideGuideImgSec,
      ImageView imgGuideGuideImgThird, ImageView ivQuhuoMore, LinearLayout llExpress,
      LinearLayout llQuhuo, LinearLayout llQuhuoAddress, LinearLayout llQuhuoExpNum,
      LinearLayout llSupport, TextView orderNumTv, LinearLayout phoneLayout,
      LinearLayout picsLayout, TextView picsTitle, TextView reasonTv, TextView refundAmountTv,
      LinearLayout refundCaseItem, LinearLayout refundReasonLayout,
      LinearLayout refundRefundReasonLayout, LinearLayout remarkLayout,
      TextView replenishmentAmountTv, LinearLayout replenishmentLayout, LinearLayout resultLayout,
      TextView returnAmountTv, TextView returnContextTv, TextView returnInfoTv,
      TextView returnOrderNumTv, LinearLayout skusLayout, ImageView statusImg, TextView statusTv,
      TextView submitTv, LinearLayout totalMoneyLayout, TextView tvDefault,
      TextView tvExpressCompany, TextView tvQuhuoAddress, TextView tvQuhuoExpNum,
      TextView tvQuhuoName, TextView tvQuhuoTip, TextView tvSelect, TextView tvTitleTip) {
    // The base constructor must run before any field is assigned; it records the component, the
    // root view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.arrowImg = arrowImg;
    this.bottomLayout = bottomLayout;
    this.complementCount = complementCount;
    this.complementList = complementList;
    this.contactLayout = contactLayout;
    this.couponLayout = couponLayout;
    this.expressCompanyEt = expressCompanyEt;
    this.expressNoEt = expressNoEt;
    this.expressNoTv = expressNoTv;
    this.expressTitle = expressTitle;
    this.expressTv = expressTv;
    this.goodsTitleTv = goodsTitleTv;
    this.imgGuideGuideImgFirst = imgGuideGuideImgFirst;
    this.imgGuideGuideImgSec = imgGuideGuideImgSec;
    this.imgGuideGuideImgThird = imgGuideGuideImgThird;
    this.ivQuhuoMore = ivQuhuoMore;
    this.llExpress = llExpress;
    this.llQuhuo = llQuhuo;
    this.llQuhuoAddress = llQuhuoAddress;
    this.llQuhuoExpNum = llQuhuoExpNum;
    this.llSupport = llSupport;
    this.orderNumTv = orderNumTv;
    this.phoneLayout = phoneLayout;
    this.picsLayout = picsLayout;
    this.picsTitle = picsTitle;
    this.reasonTv = reasonTv;
    this.refundAmountTv = refundAmountTv;
    this.refundCaseItem = refundCaseItem;
    this.refundReasonLayout = refundReasonLayout;
    this.refundRefundReasonLayout = refundRefundReasonLayout;
    this.remarkLayout = remarkLayout;
    this.replenishmentAmountTv = replenishmentAmountTv;
    this.replenishmentLayout = replenishmentLayout;
    this.resultLayout = resultLayout;
    this.returnAmountTv = returnAmountTv;
    this.returnContextTv = returnContextTv;
    this.returnInfoTv = returnInfoTv;
    this.returnOrderNumTv = returnOrderNumTv;
    this.skusLayout = skusLayout;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
    this.submitTv = submitTv;
    this.totalMoneyLayout = totalMoneyLayout;
    this.tvDefault = tvDefault;
    this.tvExpressCompany = tvExpressCompany;
    this.tvQuhuoAddress = tvQuhuoAddress;
    this.tvQuhuoExpNum = tvQuhuoExpNum;
    this.tvQuhuoName = tvQuhuoName;
    this.tvQuhuoTip = tvQuhuoTip;
    this.tvSelect = tvSelect;
    this.tvTitleTip = tvTitleTip;
  }

  /**
   * Abstract so that the subclass can store the value, mark its own dirty bit and then request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable RefundReturnDetailViewModel viewModel);

  @Nullable
  public RefundReturnDetailViewModel getViewModel() {
    // Returns whatever the last setViewModel stored. This is null before the first call, or after
    // null has been set.
    return mViewModel;
  }

  public static ActivityDetailReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the new views are added to root, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the inflation unchanged. This overload is deprecated in favour of
    // the one that uses the default component.
    return ViewDataBinding.<ActivityDetailReturnRefundBinding>inflateInternal(inflater, R.layout.activity_detail_return_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailReturnRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, no parent layout params are applied to the
    // new views.
    return ViewDataBinding.<ActivityDetailReturnRefundBinding>inflateInternal(inflater, R.layout.activity_detail_return_refund, null, false, component);
  }

  public static ActivityDetailReturnRefundBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailReturnRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the result is cast to this
    // type.
    return (ActivityDetailReturnRefundBinding)bind(component, view, R.layout.activity_detail_return_refund);
  }
}
