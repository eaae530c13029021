package com.evsavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavik.databinding.ActivityAlipayCallbackBindingImpl;
import com.evsavik.databinding.ActivityBalanceBindingImpl;
import com.evsavik.databinding.ActivityCarAddBindingImpl;
import com.evsavik.databinding.ActivityCarMyBindingImpl;
import com.evsavik.databinding.ActivityCartBindingImpl;
import com.evsavik.databinding.ActivityChangeAdvanceBindingImpl;
import com.evsavik.databinding.ActivityCodeRecevieBindingImpl;
import com.evsavik.databinding.ActivityCodeRecevieGiftBindingImpl;
import com.evsavik.databinding.ActivityCommentBindingImpl;
import com.evsavik.databinding.ActivityConfirmPayBindingImpl;
import com.evsavik.databinding.ActivityCouponDetailExchangeBindingImpl;
import com.evsavik.databinding.ActivityCouponPayBindingImpl;
import com.evsavik.databinding.ActivityDescRechargeOfflineBindingImpl;
import com.evsavik.databinding.ActivityDetailChangeAdvanceBindingImpl;
import com.evsavik.databinding.ActivityDetailCouponsBuyBindingImpl;
import com.evsavik.databinding.ActivityDetailExchangeBindingImpl;
import com.evsavik.databinding.ActivityDetailExpressBindingImpl;
import com.evsavik.databinding.ActivityDetailInviteBindingImpl;
import com.evsavik.databinding.ActivityDetailMemberBindingImpl;
import com.evsavik.databinding.ActivityDetailRecordUpdatePhotoBindingImpl;
import com.evsavik.databinding.ActivityDetailRefundOrderAdvanceBindingImpl;
import com.evsavik.databinding.ActivityExpressListBindingImpl;
import com.evsavik.databinding.ActivityHomeBindingImpl;
import com.evsavik.databinding.ActivityListCardOfflineBindingImpl;
import com.evsavik.databinding.ActivityListCommentBindingImpl;
import com.evsavik.databinding.ActivityListShareBindingImpl;
import com.evsavik.databinding.ActivityManageParkingBindingImpl;
import com.evsavik.databinding.ActivityOfflineCouponBindingImpl;
import com.evsavik.databinding.ActivityOrderRegistrationBindingImpl;
import com.evsavik.databinding.ActivityParkingBindingImpl;
import com.evsavik.databinding.ActivityParkingPayBindingImpl;
import com.evsavik.databinding.ActivityPayBindingImpl;
import com.evsavik.databinding.ActivityRecordBindingImpl;
import com.evsavik.databinding.ActivityRecordCouponsBuyBindingImpl;
import com.evsavik.databinding.ActivityRecordExchangeBindingImpl;
import com.evsavik.databinding.ActivityRecordInviteBindingImpl;
import com.evsavik.databinding.ActivityRecordInviteDetailBindingImpl;
import com.evsavik.databinding.ActivityRecordParkingBindingImpl;
import com.evsavik.databinding.ActivityRecordUpdatePhotoBindingImpl;
import com.evsavik.databinding.ActivityRefundOrderAdvanceBindingImpl;
import com.evsavik.databinding.ActivityReserveBindingImpl;
import com.evsavik.databinding.ActivityReserveParkingBindingImpl;
import com.evsavik.databinding.ActivityReserveRecordParkingBindingImpl;
import com.evsavik.databinding.ActivityResultOrderPayBindingImpl;
import com.evsavik.databinding.ActivityResultParkingPayBindingImpl;
import com.evsavik.databinding.ActivityResultPayBindingImpl;
import com.evsavik.databinding.ActivityResultScanBindingImpl;
import com.evsavik.databinding.ActivityRulesBindingImpl;
import com.evsavik.databinding.ActivityScoreParkingBindingImpl;
import com.evsavik.databinding.ActivitySplashBindingImpl;
import com.evsavik.databinding.ActivityStatusCommentBindingImpl;
import com.evsavik.databinding.ActivityTextBindingImpl;
import com.evsavik.databinding.ActivityUpdatePhotoBindingImpl;
import com.evsavik.databinding.ActivityVideoApplyBindingImpl;
import com.evsavik.databinding.ActivityVideoReserveBindingImpl;
import com.evsavik.databinding.ActivityVipAssessBindingImpl;
import com.evsavik.databinding.ActivityVrPromotionBindingImpl;
import com.evsavik.databinding.ActivityWebBindingImpl;
import com.evsavik.databinding.ActivityWebCommonBindingImpl;
import com.evsavik.databinding.AtyBuyinfoBindingImpl;
import com.evsavik.databinding.FragmentCartBindingImpl;
import com.evsavik.databinding.FragmentChargeAdvanceBindingImpl;
import com.evsavik.databinding.FragmentCouponMineBindingImpl;
import com.evsavik.databinding.FragmentCouponReceiveBindingImpl;
import com.evsavik.databinding.ItemListCardOfflineBindingImpl;
import com.evsavik.databinding.LayoutToolbarBindingImpl;
import com.evsavik.databinding.SearchHeadLayoutBindingImpl;
import com.evsavik.databinding.ActivityVrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes, and back from a root
 * view's tag string to the layout id. Every layout listed here must appear in three places that
 * are kept in step by hand: a LAYOUT_ constant, a row in INTERNAL_LAYOUT_ID_LOOKUP, and a key in
 * InnerLayoutIdLookup, plus a case in getDataBinder. Missing any one of these makes that layout
 * unresolvable or makes it throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of ours", so no constant may ever be 0. Each value must
   * also be unique, or two switch cases would collide.
   */
  private static final int LAYOUT_ACTIVITYALIPAYCALLBACK = 4;

  private static final int LAYOUT_ACTIVITYBALANCE = 7;

  private static final int LAYOUT_ACTIVITYCARADD = 12;

  private static final int LAYOUT_ACTIVITYCARMY = 13;

  private static final int LAYOUT_ACTIVITYCART = 14;

  private static final int LAYOUT_ACTIVITYCHANGEADVANCE = 18;

  private static final int LAYOUT_ACTIVITYCODERECEVIE = 22;

  private static final int LAYOUT_ACTIVITYCODERECEVIEGIFT = 23;

  private static final int LAYOUT_ACTIVITYCOMMENT = 25;

  private static final int LAYOUT_ACTIVITYCONFIRMPAY = 26;

  private static final int LAYOUT_ACTIVITYCOUPONDETAILEXCHANGE = 27;

  private static final int LAYOUT_ACTIVITYCOUPONPAY = 28;

  private static final int LAYOUT_ACTIVITYDESCRECHARGEOFFLINE = 31;

  private static final int LAYOUT_ACTIVITYDETAILCHANGEADVANCE = 35;

  private static final int LAYOUT_ACTIVITYDETAILCOUPONSBUY = 37;

  private static final int LAYOUT_ACTIVITYDETAILEXCHANGE = 38;

  private static final int LAYOUT_ACTIVITYDETAILEXPRESS = 39;

  private static final int LAYOUT_ACTIVITYDETAILINVITE = 41;

  private static final int LAYOUT_ACTIVITYDETAILMEMBER = 42;

  private static final int LAYOUT_ACTIVITYDETAILRECORDUPDATEPHOTO = 47;

  private static final int LAYOUT_ACTIVITYDETAILREFUNDORDERADVANCE = 48;

  private static final int LAYOUT_ACTIVITYEXPRESSLIST = 52;

  private static final int LAYOUT_ACTIVITYHOME = 56;

  private static final int LAYOUT_ACTIVITYLISTCARDOFFLINE = 67;

  private static final int LAYOUT_ACTIVITYLISTCOMMENT = 68;

  /**
   * This constant is numbered 72 while the next one is 71. The values follow the alphabetical
   * order of the layout file names, where list_order_web sorts before list_orders_purchase. Only
   * uniqueness and being greater than zero matter, not declaration order.
   */
  private static final int LAYOUT_ACTIVITYLISTSHARE = 75;

  private static final int LAYOUT_ACTIVITYMANAGEPARKING = 79;

  private static final int LAYOUT_ACTIVITYOFFLINECOUPON = 80;

  private static final int LAYOUT_ACTIVITYORDERREGISTRATION = 86;

  private static final int LAYOUT_ACTIVITYPARKING = 89;

  private static final int LAYOUT_ACTIVITYPARKINGPAY = 90;

  private static final int LAYOUT_ACTIVITYPAY = 91;

  private static final int LAYOUT_ACTIVITYRECORD = 99;

  private static final int LAYOUT_ACTIVITYRECORDCOUPONSBUY = 100;

  private static final int LAYOUT_ACTIVITYRECORDEXCHANGE = 101;

  private static final int LAYOUT_ACTIVITYRECORDINVITE = 102;

  private static final int LAYOUT_ACTIVITYRECORDINVITEDETAIL = 103;

  private static final int LAYOUT_ACTIVITYRECORDPARKING = 104;

  private static final int LAYOUT_ACTIVITYRECORDUPDATEPHOTO = 107;

  private static final int LAYOUT_ACTIVITYREFUNDORDERADVANCE = 111;

  private static final int LAYOUT_ACTIVITYRESERVE = 113;

  private static final int LAYOUT_ACTIVITYRESERVEPARKING = 114;

  private static final int LAYOUT_ACTIVITYRESERVERECORDPARKING = 115;

  private static final int LAYOUT_ACTIVITYRESULTORDERPAY = 117;

  private static final int LAYOUT_ACTIVITYRESULTPARKINGPAY = 118;

  private static final int LAYOUT_ACTIVITYRESULTPAY = 119;

  private static final int LAYOUT_ACTIVITYRESULTSCAN = 122;

  private static final int LAYOUT_ACTIVITYRULES = 125;

  private static final int LAYOUT_ACTIVITYSCOREPARKING = 127;

  private static final int LAYOUT_ACTIVITYSPLASH = 135;

  private static final int LAYOUT_ACTIVITYSTATUSCOMMENT = 136;

  private static final int LAYOUT_ACTIVITYTEXT = 137;

  private static final int LAYOUT_ACTIVITYUPDATEPHOTO = 139;

  private static final int LAYOUT_ACTIVITYVIDEOAPPLY = 140;

  private static final int LAYOUT_ACTIVITYVIDEORESERVE = 141;

  private static final int LAYOUT_ACTIVITYVIPASSESS = 142;

  private static final int LAYOUT_ACTIVITYVRPROMOTION = 143;

  private static final int LAYOUT_ACTIVITYWEB = 144;

  private static final int LAYOUT_ACTIVITYWEBCOMMON = 145;

  private static final int LAYOUT_ATYBUYINFO = 147;

  private static final int LAYOUT_FRAGMENTCART = 148;

  private static final int LAYOUT_FRAGMENTCHARGEADVANCE = 150;

  private static final int LAYOUT_FRAGMENTCOUPONMINE = 151;

  private static final int LAYOUT_FRAGMENTCOUPONRECEIVE = 152;

  private static final int LAYOUT_ITEMLISTCARDOFFLINE = 172;

  private static final int LAYOUT_LAYOUTTOOLBAR = 180;

  /**
   * This is the highest internal id, 182. It matches the initial capacity given to both lookup
   * tables, so adding a layout means raising those sizes too. Otherwise the tables simply grow.
   */
  private static final int LAYOUT_SEARCHHEADLAYOUT = 182;

  private static final int LAYOUT_ACTIVITYVR = 183;

  /**
   * Keyed by the R.layout resource id and holding the small internal id above. This turns large,
   * build-assigned resource ids into compact values the switch in getDataBinder can dispatch on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each row pairs one layout resource with its internal constant. A layout left out of this
    // block makes getDataBinder return null for it, even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_alipay_callback, LAYOUT_ACTIVITYALIPAYCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_car_add, LAYOUT_ACTIVITYCARADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_car_my, LAYOUT_ACTIVITYCARMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_change_advance, LAYOUT_ACTIVITYCHANGEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_code_recevie, LAYOUT_ACTIVITYCODERECEVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_code_recevie_gift, LAYOUT_ACTIVITYCODERECEVIEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_confirm_pay, LAYOUT_ACTIVITYCONFIRMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_coupon_detail_exchange, LAYOUT_ACTIVITYCOUPONDETAILEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_coupon_pay, LAYOUT_ACTIVITYCOUPONPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_desc_recharge_offline, LAYOUT_ACTIVITYDESCRECHARGEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_change_advance, LAYOUT_ACTIVITYDETAILCHANGEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_coupons_buy, LAYOUT_ACTIVITYDETAILCOUPONSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_exchange, LAYOUT_ACTIVITYDETAILEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_express, LAYOUT_ACTIVITYDETAILEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_invite, LAYOUT_ACTIVITYDETAILINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_member, LAYOUT_ACTIVITYDETAILMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_record_update_photo, LAYOUT_ACTIVITYDETAILRECORDUPDATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_refund_order_advance, LAYOUT_ACTIVITYDETAILREFUNDORDERADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_express_list, LAYOUT_ACTIVITYEXPRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_card_offline, LAYOUT_ACTIVITYLISTCARDOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_comment, LAYOUT_ACTIVITYLISTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_share, LAYOUT_ACTIVITYLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_manage_parking, LAYOUT_ACTIVITYMANAGEPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_offline_coupon, LAYOUT_ACTIVITYOFFLINECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_order_registration, LAYOUT_ACTIVITYORDERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_parking, LAYOUT_ACTIVITYPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_parking_pay, LAYOUT_ACTIVITYPARKINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_coupons_buy, LAYOUT_ACTIVITYRECORDCOUPONSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_exchange, LAYOUT_ACTIVITYRECORDEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_invite, LAYOUT_ACTIVITYRECORDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_invite_detail, LAYOUT_ACTIVITYRECORDINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_parking, LAYOUT_ACTIVITYRECORDPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_update_photo, LAYOUT_ACTIVITYRECORDUPDATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_refund_order_advance, LAYOUT_ACTIVITYREFUNDORDERADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_reserve, LAYOUT_ACTIVITYRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_reserve_parking, LAYOUT_ACTIVITYRESERVEPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_reserve_record_parking, LAYOUT_ACTIVITYRESERVERECORDPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_order_pay, LAYOUT_ACTIVITYRESULTORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_parking_pay, LAYOUT_ACTIVITYRESULTPARKINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_pay, LAYOUT_ACTIVITYRESULTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_scan, LAYOUT_ACTIVITYRESULTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_rules, LAYOUT_ACTIVITYRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_score_parking, LAYOUT_ACTIVITYSCOREPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_status_comment, LAYOUT_ACTIVITYSTATUSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_update_photo, LAYOUT_ACTIVITYUPDATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_video_apply, LAYOUT_ACTIVITYVIDEOAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_video_reserve, LAYOUT_ACTIVITYVIDEORESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_vip_assess, LAYOUT_ACTIVITYVIPASSESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_vr_promotion, LAYOUT_ACTIVITYVRPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_web_common, LAYOUT_ACTIVITYWEBCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.aty_buyinfo, LAYOUT_ATYBUYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_charge_advance, LAYOUT_FRAGMENTCHARGEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_coupon_mine, LAYOUT_FRAGMENTCOUPONMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_coupon_receive, LAYOUT_FRAGMENTCOUPONRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_list_card_offline, LAYOUT_ITEMLISTCARDOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.search_head_layout, LAYOUT_SEARCHHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_vr, LAYOUT_ACTIVITYVR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this module does not know yields 0 here. The method then skips the switch and
    // returns null, so a caller can try the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag tells which layout file variant was inflated. A root with no tag
      // cannot be matched, so this fails hard instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<name>_0", meaning the single default variant
      // of that layout. Any other tag, for example from an alternate configuration variant, throws
      // IllegalArgumentException and does not fall through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVR: {
          if ("layout/activity_vr_0".equals(tag)) {
            return new ActivityVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALIPAYCALLBACK: {
          if ("layout/activity_alipay_callback_0".equals(tag)) {
            return new ActivityAlipayCallbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alipay_callback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARADD: {
          if ("layout/activity_car_add_0".equals(tag)) {
            return new ActivityCarAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARMY: {
          if ("layout/activity_car_my_0".equals(tag)) {
            return new ActivityCarMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEADVANCE: {
          if ("layout/activity_change_advance_0".equals(tag)) {
            return new ActivityChangeAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODERECEVIE: {
          if ("layout/activity_code_recevie_0".equals(tag)) {
            return new ActivityCodeRecevieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_recevie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODERECEVIEGIFT: {
          if ("layout/activity_code_recevie_gift_0".equals(tag)) {
            return new ActivityCodeRecevieGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_recevie_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMPAY: {
          if ("layout/activity_confirm_pay_0".equals(tag)) {
            return new ActivityConfirmPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONDETAILEXCHANGE: {
          if ("layout/activity_coupon_detail_exchange_0".equals(tag)) {
            return new ActivityCouponDetailExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_detail_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONPAY: {
          if ("layout/activity_coupon_pay_0".equals(tag)) {
            return new ActivityCouponPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESCRECHARGEOFFLINE: {
          if ("layout/activity_desc_recharge_offline_0".equals(tag)) {
            return new ActivityDescRechargeOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_desc_recharge_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILCHANGEADVANCE: {
          if ("layout/activity_detail_change_advance_0".equals(tag)) {
            return new ActivityDetailChangeAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_change_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILCOUPONSBUY: {
          if ("layout/activity_detail_coupons_buy_0".equals(tag)) {
            return new ActivityDetailCouponsBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_coupons_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILEXCHANGE: {
          if ("layout/activity_detail_exchange_0".equals(tag)) {
            return new ActivityDetailExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILEXPRESS: {
          if ("layout/activity_detail_express_0".equals(tag)) {
            return new ActivityDetailExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_express is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILINVITE: {
          if ("layout/activity_detail_invite_0".equals(tag)) {
            return new ActivityDetailInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILMEMBER: {
          if ("layout/activity_detail_member_0".equals(tag)) {
            return new ActivityDetailMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILRECORDUPDATEPHOTO: {
          if ("layout/activity_detail_record_update_photo_0".equals(tag)) {
            return new ActivityDetailRecordUpdatePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_record_update_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILREFUNDORDERADVANCE: {
          if ("layout/activity_detail_refund_order_advance_0".equals(tag)) {
            return new ActivityDetailRefundOrderAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_refund_order_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSLIST: {
          if ("layout/activity_express_list_0".equals(tag)) {
            return new ActivityExpressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTCARDOFFLINE: {
          if ("layout/activity_list_card_offline_0".equals(tag)) {
            return new ActivityListCardOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_card_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTCOMMENT: {
          if ("layout/activity_list_comment_0".equals(tag)) {
            return new ActivityListCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTSHARE: {
          if ("layout/activity_list_share_0".equals(tag)) {
            return new ActivityListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEPARKING: {
          if ("layout/activity_manage_parking_0".equals(tag)) {
            return new ActivityManageParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINECOUPON: {
          if ("layout/activity_offline_coupon_0".equals(tag)) {
            return new ActivityOfflineCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERREGISTRATION: {
          if ("layout/activity_order_registration_0".equals(tag)) {
            return new ActivityOrderRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKING: {
          if ("layout/activity_parking_0".equals(tag)) {
            return new ActivityParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGPAY: {
          if ("layout/activity_parking_pay_0".equals(tag)) {
            return new ActivityParkingPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDCOUPONSBUY: {
          if ("layout/activity_record_coupons_buy_0".equals(tag)) {
            return new ActivityRecordCouponsBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_coupons_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDEXCHANGE: {
          if ("layout/activity_record_exchange_0".equals(tag)) {
            return new ActivityRecordExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDINVITE: {
          if ("layout/activity_record_invite_0".equals(tag)) {
            return new ActivityRecordInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDINVITEDETAIL: {
          if ("layout/activity_record_invite_detail_0".equals(tag)) {
            return new ActivityRecordInviteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_invite_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDPARKING: {
          if ("layout/activity_record_parking_0".equals(tag)) {
            return new ActivityRecordParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDUPDATEPHOTO: {
          if ("layout/activity_record_update_photo_0".equals(tag)) {
            return new ActivityRecordUpdatePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_update_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDORDERADVANCE: {
          if ("layout/activity_refund_order_advance_0".equals(tag)) {
            return new ActivityRefundOrderAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_order_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVE: {
          if ("layout/activity_reserve_0".equals(tag)) {
            return new ActivityReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVEPARKING: {
          if ("layout/activity_reserve_parking_0".equals(tag)) {
            return new ActivityReserveParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVERECORDPARKING: {
          if ("layout/activity_reserve_record_parking_0".equals(tag)) {
            return new ActivityReserveRecordParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_record_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTORDERPAY: {
          if ("layout/activity_result_order_pay_0".equals(tag)) {
            return new ActivityResultOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTPARKINGPAY: {
          if ("layout/activity_result_parking_pay_0".equals(tag)) {
            return new ActivityResultParkingPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_parking_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTPAY: {
          if ("layout/activity_result_pay_0".equals(tag)) {
            return new ActivityResultPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTSCAN: {
          if ("layout/activity_result_scan_0".equals(tag)) {
            return new ActivityResultScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULES: {
          if ("layout/activity_rules_0".equals(tag)) {
            return new ActivityRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOREPARKING: {
          if ("layout/activity_score_parking_0".equals(tag)) {
            return new ActivityScoreParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATUSCOMMENT: {
          if ("layout/activity_status_comment_0".equals(tag)) {
            return new ActivityStatusCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXT: {
          if ("layout/activity_text_0".equals(tag)) {
            return new ActivityTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPHOTO: {
          if ("layout/activity_update_photo_0".equals(tag)) {
            return new ActivityUpdatePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOAPPLY: {
          if ("layout/activity_video_apply_0".equals(tag)) {
            return new ActivityVideoApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORESERVE: {
          if ("layout/activity_video_reserve_0".equals(tag)) {
            return new ActivityVideoReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPASSESS: {
          if ("layout/activity_vip_assess_0".equals(tag)) {
            return new ActivityVipAssessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_assess is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVRPROMOTION: {
          if ("layout/activity_vr_promotion_0".equals(tag)) {
            return new ActivityVrPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vr_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCOMMON: {
          if ("layout/activity_web_common_0".equals(tag)) {
            return new ActivityWebCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYBUYINFO: {
          if ("layout/aty_buyinfo_0".equals(tag)) {
            return new AtyBuyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_buyinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEADVANCE: {
          if ("layout/fragment_charge_advance_0".equals(tag)) {
            return new FragmentChargeAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONMINE: {
          if ("layout/fragment_coupon_mine_0".equals(tag)) {
            return new FragmentCouponMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONRECEIVE: {
          if ("layout/fragment_coupon_receive_0".equals(tag)) {
            return new FragmentCouponReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCARDOFFLINE: {
          if ("layout/item_list_card_offline_0".equals(tag)) {
            return new ItemListCardOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_card_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHEADLAYOUT: {
          if ("layout/search_head_layout_0".equals(tag)) {
            return new SearchHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_head_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every mapped id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * This is the overload for layouts that inflate several root views. A null or empty array
   * returns null before any lookup. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so for a mapped layout whose first view has a tag, this method
      // always ends at the null return below. A mapped layout whose first view has no tag throws
      // instead.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the reverse of getDataBinder: it turns a root tag such as "layout/activity_about_0"
   * into the R.layout id. A null tag or an unknown tag both give 0, which callers take to mean
   * "not this module".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This turns a generated binding-variable id into its name. SparseArray.get returns null for an
   * id not in InnerBrLookup, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * These are the mappers of the libraries this module's layouts build on. The data binding
   * runtime consults them for layout ids and tags this class returns null or 0 for. The initial
   * capacity of 4 matches the four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new evsavik.com.framework.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * This table holds the names of the binding variables, indexed by their generated ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the "_all" entry used to stand for every property at once, so real variable names
      // start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemViewModel");
      sKeys.put(2, "toolbarViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * This table is keyed by the exact tag strings tested in getDataBinder. A key here that differs
   * from the tag string in the switch makes getLayoutId and getDataBinder disagree about the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Every key ends in "_0", the same single-variant suffix that getDataBinder accepts. No
      // other variant of any layout is registered.
      sKeys.put("layout/activity_alipay_callback_0", com.evsavik.R.layout.activity_alipay_callback);
      sKeys.put("layout/activity_balance_0", com.evsavik.R.layout.activity_balance);
      sKeys.put("layout/activity_car_add_0", com.evsavik.R.layout.activity_car_add);
      sKeys.put("layout/activity_car_my_0", com.evsavik.R.layout.activity_car_my);
      sKeys.put("layout/activity_cart_0", com.evsavik.R.layout.activity_cart);
      sKeys.put("layout/activity_change_advance_0", com.evsavik.R.layout.activity_change_advance);
      sKeys.put("layout/activity_code_recevie_0", com.evsavik.R.layout.activity_code_recevie);
      sKeys.put("layout/activity_code_recevie_gift_0", com.evsavik.R.layout.activity_code_recevie_gift);
      sKeys.put("layout/activity_comment_0", com.evsavik.R.layout.activity_comment);
      sKeys.put("layout/activity_confirm_pay_0", com.evsavik.R.layout.activity_confirm_pay);
      sKeys.put("layout/activity_coupon_detail_exchange_0", com.evsavik.R.layout.activity_coupon_detail_exchange);
      sKeys.put("layout/activity_coupon_pay_0", com.evsavik.R.layout.activity_coupon_pay);
      sKeys.put("layout/activity_desc_recharge_offline_0", com.evsavik.R.layout.activity_desc_recharge_offline);
      sKeys.put("layout/activity_detail_change_advance_0", com.evsavik.R.layout.activity_detail_change_advance);
      sKeys.put("layout/activity_detail_coupons_buy_0", com.evsavik.R.layout.activity_detail_coupons_buy);
      sKeys.put("layout/activity_detail_exchange_0", com.evsavik.R.layout.activity_detail_exchange);
      sKeys.put("layout/activity_detail_express_0", com.evsavik.R.layout.activity_detail_express);
      sKeys.put("layout/activity_detail_invite_0", com.evsavik.R.layout.activity_detail_invite);
      sKeys.put("layout/activity_detail_member_0", com.evsavik.R.layout.activity_detail_member);
      sKeys.put("layout/activity_detail_record_update_photo_0", com.evsavik.R.layout.activity_detail_record_update_photo);
      sKeys.put("layout/activity_detail_refund_order_advance_0", com.evsavik.R.layout.activity_detail_refund_order_advance);
      sKeys.put("layout/activity_express_list_0", com.evsavik.R.layout.activity_express_list);
      sKeys.put("layout/activity_home_0", com.evsavik.R.layout.activity_home);
      sKeys.put("layout/activity_list_card_offline_0", com.evsavik.R.layout.activity_list_card_offline);
      sKeys.put("layout/activity_list_comment_0", com.evsavik.R.layout.activity_list_comment);
      sKeys.put("layout/activity_list_share_0", com.evsavik.R.layout.activity_list_share);
      sKeys.put("layout/activity_manage_parking_0", com.evsavik.R.layout.activity_manage_parking);
      sKeys.put("layout/activity_offline_coupon_0", com.evsavik.R.layout.activity_offline_coupon);
      sKeys.put("layout/activity_order_registration_0", com.evsavik.R.layout.activity_order_registration);
      sKeys.put("layout/activity_parking_0", com.evsavik.R.layout.activity_parking);
      sKeys.put("layout/activity_parking_pay_0", com.evsavik.R.layout.activity_parking_pay);
      sKeys.put("layout/activity_pay_0", com.evsavik.R.layout.activity_pay);
      sKeys.put("layout/activity_record_0", com.evsavik.R.layout.activity_record);
      sKeys.put("layout/activity_record_coupons_buy_0", com.evsavik.R.layout.activity_record_coupons_buy);
      sKeys.put("layout/activity_record_exchange_0", com.evsavik.R.layout.activity_record_exchange);
      sKeys.put("layout/activity_record_invite_0", com.evsavik.R.layout.activity_record_invite);
      sKeys.put("layout/activity_record_invite_detail_0", com.evsavik.R.layout.activity_record_invite_detail);
      sKeys.put("layout/activity_record_parking_0", com.evsavik.R.layout.activity_record_parking);
      sKeys.put("layout/activity_record_update_photo_0", com.evsavik.R.layout.activity_record_update_photo);
      sKeys.put("layout/activity_refund_order_advance_0", com.evsavik.R.layout.activity_refund_order_advance);
      sKeys.put("layout/activity_reserve_0", com.evsavik.R.layout.activity_reserve);
      sKeys.put("layout/activity_reserve_parking_0", com.evsavik.R.layout.activity_reserve_parking);
      sKeys.put("layout/activity_reserve_record_parking_0", com.evsavik.R.layout.activity_reserve_record_parking);
      sKeys.put("layout/activity_result_order_pay_0", com.evsavik.R.layout.activity_result_order_pay);
      sKeys.put("layout/activity_result_parking_pay_0", com.evsavik.R.layout.activity_result_parking_pay);
      sKeys.put("layout/activity_result_pay_0", com.evsavik.R.layout.activity_result_pay);
      sKeys.put("layout/activity_result_scan_0", com.evsavik.R.layout.activity_result_scan);
      sKeys.put("layout/activity_rules_0", com.evsavik.R.layout.activity_rules);
      sKeys.put("layout/activity_score_parking_0", com.evsavik.R.layout.activity_score_parking);
      sKeys.put("layout/activity_splash_0", com.evsavik.R.layout.activity_splash);
      sKeys.put("layout/activity_status_comment_0", com.evsavik.R.layout.activity_status_comment);
      sKeys.put("layout/activity_text_0", com.evsavik.R.layout.activity_text);
      sKeys.put("layout/activity_update_photo_0", com.evsavik.R.layout.activity_update_photo);
      sKeys.put("layout/activity_video_apply_0", com.evsavik.R.layout.activity_video_apply);
      sKeys.put("layout/activity_video_reserve_0", com.evsavik.R.layout.activity_video_reserve);
      sKeys.put("layout/activity_vip_assess_0", com.evsavik.R.layout.activity_vip_assess);
      sKeys.put("layout/activity_vr_promotion_0", com.evsavik.R.layout.activity_vr_promotion);
      sKeys.put("layout/activity_web_0", com.evsavik.R.layout.activity_web);
      sKeys.put("layout/activity_web_common_0", com.evsavik.R.layout.activity_web_common);
      sKeys.put("layout/aty_buyinfo_0", com.evsavik.R.layout.aty_buyinfo);
      sKeys.put("layout/fragment_cart_0", com.evsavik.R.layout.fragment_cart);
      sKeys.put("layout/fragment_charge_advance_0", com.evsavik.R.layout.fragment_charge_advance);
      sKeys.put("layout/fragment_coupon_mine_0", com.evsavik.R.layout.fragment_coupon_mine);
      sKeys.put("layout/fragment_coupon_receive_0", com.evsavik.R.layout.fragment_coupon_receive);
      sKeys.put("layout/item_list_card_offline_0", com.evsavik.R.layout.item_list_card_offline);
      sKeys.put("layout/layout_toolbar_0", com.evsavik.R.layout.layout_toolbar);
      sKeys.put("layout/search_head_layout_0", com.evsavik.R.layout.search_head_layout);
      sKeys.put("layout/activity_vr_0", com.evsavik.R.layout.activity_vr);
    }
  }
}
