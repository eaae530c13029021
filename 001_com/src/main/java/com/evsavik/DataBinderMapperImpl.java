/*
 * Builds data binding objects for this module's layouts. A static SparseIntArray turns each
 * R.layout id into a private internal id. getDataBinder switches on that id, checks the root
 * view's tag against the exact string expected for that layout, and constructs the matching
 * binding, returning null when the id is not in the table. getLayoutId goes the other way, from
 * tag string to R.layout id, through a HashMap in a lazily initialized holder class, and
 * convertBrIdToString names four bindable variable ids the same way. All lookup state is static,
 * filled once in static blocks and only read afterward.
 */
package com.evsavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavik.databinding.ActiivtyGoodslistVrBindingImpl;
import com.evsavik.databinding.ActivityAboutBindingImpl;
import com.evsavik.databinding.ActivityAdvanceBindingImpl;
import com.evsavik.databinding.ActivityAlipayCallbackBindingImpl;
import com.evsavik.databinding.ActivityAppointmentBindingImpl;
import com.evsavik.databinding.ActivityAppointmentWebBindingImpl;
import com.evsavik.databinding.ActivityBalanceBindingImpl;
import com.evsavik.databinding.ActivityBalanceOrderBindingImpl;
import com.evsavik.databinding.ActivityBalancePayBindingImpl;
import com.evsavik.databinding.ActivityBrandSearchBindingImpl;
import com.evsavik.databinding.ActivityCallVideoNewBindingImpl;
import com.evsavik.databinding.ActivityCarAddBindingImpl;
import com.evsavik.databinding.ActivityCarMyBindingImpl;
import com.evsavik.databinding.ActivityCartBindingImpl;
import com.evsavik.databinding.ActivityCenterCouponBindingImpl;
import com.evsavik.databinding.ActivityCertifiedBindingImpl;
import com.evsavik.databinding.ActivityCertifiedDetailBindingImpl;
import com.evsavik.databinding.ActivityChangeAdvanceBindingImpl;
import com.evsavik.databinding.ActivityChargeBindingImpl;
import com.evsavik.databinding.ActivityClassVideoBindingImpl;
import com.evsavik.databinding.ActivityClassVrBindingImpl;
import com.evsavik.databinding.ActivityCodeRecevieBindingImpl;
import com.evsavik.databinding.ActivityCodeRecevieGiftBindingImpl;
import com.evsavik.databinding.ActivityCoffeeWebBindingImpl;
import com.evsavik.databinding.ActivityCommentBindingImpl;
import com.evsavik.databinding.ActivityConfirmPayBindingImpl;
import com.evsavik.databinding.ActivityCouponDetailExchangeBindingImpl;
import com.evsavik.databinding.ActivityCouponPayBindingImpl;
import com.evsavik.databinding.ActivityCouponsBuyBindingImpl;
import com.evsavik.databinding.ActivityDelAccountBindingImpl;
import com.evsavik.databinding.ActivityDescRechargeOfflineBindingImpl;
import com.evsavik.databinding.ActivityDetailAddressBindingImpl;
import com.evsavik.databinding.ActivityDetailAdvanceBindingImpl;
import com.evsavik.databinding.ActivityDetailCardBindingImpl;
import com.evsavik.databinding.ActivityDetailChangeAdvanceBindingImpl;
import com.evsavik.databinding.ActivityDetailChargeBindingImpl;
import com.evsavik.databinding.ActivityDetailCouponsBuyBindingImpl;
import com.evsavik.databinding.ActivityDetailExchangeBindingImpl;
import com.evsavik.databinding.ActivityDetailExpressBindingImpl;
import com.evsavik.databinding.ActivityDetailGoodBindingImpl;
import com.evsavik.databinding.ActivityDetailInviteBindingImpl;
import com.evsavik.databinding.ActivityDetailMemberBindingImpl;
import com.evsavik.databinding.ActivityDetailOrderBindingImpl;
import com.evsavik.databinding.ActivityDetailOrderVideoBindingImpl;
import com.evsavik.databinding.ActivityDetailRechargeBindingImpl;
import com.evsavik.databinding.ActivityDetailRecordRechargeBindingImpl;
import com.evsavik.databinding.ActivityDetailRecordUpdatePhotoBindingImpl;
import com.evsavik.databinding.ActivityDetailRefundOrderAdvanceBindingImpl;
import com.evsavik.databinding.ActivityDetailRefundRechargeBindingImpl;
import com.evsavik.databinding.ActivityDetailReturnRefundBindingImpl;
import com.evsavik.databinding.ActivityExchangeBindingImpl;
import com.evsavik.databinding.ActivityExpressListBindingImpl;
import com.evsavik.databinding.ActivityFocusBindingImpl;
import com.evsavik.databinding.ActivityGroupJoinBindingImpl;
import com.evsavik.databinding.ActivityHistoryVideoBindingImpl;
import com.evsavik.databinding.ActivityHomeBindingImpl;
import com.evsavik.databinding.ActivityHomeCouponBindingImpl;
import com.evsavik.databinding.ActivityHomePageBindingImpl;
import com.evsavik.databinding.ActivityHomePurchaseBindingImpl;
import com.evsavik.databinding.ActivityHomeStoreBindingImpl;
import com.evsavik.databinding.ActivityHomeVideoBindingImpl;
import com.evsavik.databinding.ActivityInfoCouponsBuyBindingImpl;
import com.evsavik.databinding.ActivityIntegralBindingImpl;
import com.evsavik.databinding.ActivityLifeWebBindingImpl;
import com.evsavik.databinding.ActivityListBrandBindingImpl;
import com.evsavik.databinding.ActivityListCardMyBindingImpl;
import com.evsavik.databinding.ActivityListCardOfflineBindingImpl;
import com.evsavik.databinding.ActivityListCommentBindingImpl;
import com.evsavik.databinding.ActivityListGroupJoinBindingImpl;
import com.evsavik.databinding.ActivityListOrderBindingImpl;
import com.evsavik.databinding.ActivityListOrderWebBindingImpl;
import com.evsavik.databinding.ActivityListOrdersPurchaseBindingImpl;
import com.evsavik.databinding.ActivityListRechargeBindingImpl;
import com.evsavik.databinding.ActivityListSalesAfterBindingImpl;
import com.evsavik.databinding.ActivityListShareBindingImpl;
import com.evsavik.databinding.ActivityLiveBindingImpl;
import com.evsavik.databinding.ActivityMainRechargeBindingImpl;
import com.evsavik.databinding.ActivityManageAddressBindingImpl;
import com.evsavik.databinding.ActivityManageParkingBindingImpl;
import com.evsavik.databinding.ActivityOfflineCouponBindingImpl;
import com.evsavik.databinding.ActivityOnlineCouponBindingImpl;
import com.evsavik.databinding.ActivityOnlineRechargeBindingImpl;
import com.evsavik.databinding.ActivityOnlineRechargePayBindingImpl;
import com.evsavik.databinding.ActivityOrderAdvanceBindingImpl;
import com.evsavik.databinding.ActivityOrderCouponsBuyBindingImpl;
import com.evsavik.databinding.ActivityOrderRegistrationBindingImpl;
import com.evsavik.databinding.ActivityOrderSearchBindingImpl;
import com.evsavik.databinding.ActivityOrderVideoBindingImpl;
import com.evsavik.databinding.ActivityParkingBindingImpl;
import com.evsavik.databinding.ActivityParkingPayBindingImpl;
import com.evsavik.databinding.ActivityPayBindingImpl;
import com.evsavik.databinding.ActivityPayPurchaseBindingImpl;
import com.evsavik.databinding.ActivityPhoneLoginBindingImpl;
import com.evsavik.databinding.ActivityPwdUpdateBindingImpl;
import com.evsavik.databinding.ActivityRebatePointBindingImpl;
import com.evsavik.databinding.ActivityReceiveCouponBindingImpl;
import com.evsavik.databinding.ActivityRechargeBindingImpl;
import com.evsavik.databinding.ActivityRechargeInvalidBindingImpl;
import com.evsavik.databinding.ActivityRecordBindingImpl;
import com.evsavik.databinding.ActivityRecordCouponsBuyBindingImpl;
import com.evsavik.databinding.ActivityRecordExchangeBindingImpl;
import com.evsavik.databinding.ActivityRecordInviteBindingImpl;
import com.evsavik.databinding.ActivityRecordInviteDetailBindingImpl;
import com.evsavik.databinding.ActivityRecordParkingBindingImpl;
import com.evsavik.databinding.ActivityRecordRechargeBindingImpl;
import com.evsavik.databinding.ActivityRecordRechargeOfflineBindingImpl;
import com.evsavik.databinding.ActivityRecordUpdatePhotoBindingImpl;
import com.evsavik.databinding.ActivityRedeemBindingImpl;
import com.evsavik.databinding.ActivityRefundAdvanceBindingImpl;
import com.evsavik.databinding.ActivityRefundBindingImpl;
import com.evsavik.databinding.ActivityRefundOrderAdvanceBindingImpl;
import com.evsavik.databinding.ActivityRefundRechargeBindingImpl;
import com.evsavik.databinding.ActivityReserveBindingImpl;
import com.evsavik.databinding.ActivityReserveParkingBindingImpl;
import com.evsavik.databinding.ActivityReserveRecordParkingBindingImpl;
import com.evsavik.databinding.ActivityResultAdvanceBindingImpl;
import com.evsavik.databinding.ActivityResultOrderPayBindingImpl;
import com.evsavik.databinding.ActivityResultParkingPayBindingImpl;
import com.evsavik.databinding.ActivityResultPayBindingImpl;
import com.evsavik.databinding.ActivityResultPayRightsBindingImpl;
import com.evsavik.databinding.ActivityResultRebateBindingImpl;
import com.evsavik.databinding.ActivityResultScanBindingImpl;
import com.evsavik.databinding.ActivityReturnRefundApplyBindingImpl;
import com.evsavik.databinding.ActivityRightsWebBindingImpl;
import com.evsavik.databinding.ActivityRulesBindingImpl;
import com.evsavik.databinding.ActivitySaleAfterApplyBindingImpl;
import com.evsavik.databinding.ActivityScoreParkingBindingImpl;
import com.evsavik.databinding.ActivitySdkListBindingImpl;
import com.evsavik.databinding.ActivitySearchBindingImpl;
import com.evsavik.databinding.ActivitySearchCouponBindingImpl;
import com.evsavik.databinding.ActivitySearchOrderBindingImpl;
import com.evsavik.databinding.ActivitySearchVideoBindingImpl;
import com.evsavik.databinding.ActivitySecurityAccountBindingImpl;
import com.evsavik.databinding.ActivitySettingBindingImpl;
import com.evsavik.databinding.ActivitySplashBindingImpl;
import com.evsavik.databinding.ActivityStatusCommentBindingImpl;
import com.evsavik.databinding.ActivityTextBindingImpl;
import com.evsavik.databinding.ActivityUpdateCommonBindingImpl;
import com.evsavik.databinding.ActivityUpdatePhotoBindingImpl;
import com.evsavik.databinding.ActivityVideoApplyBindingImpl;
import com.evsavik.databinding.ActivityVideoReserveBindingImpl;
import com.evsavik.databinding.ActivityVipAssessBindingImpl;
import com.evsavik.databinding.ActivityVrPromotionBindingImpl;
import com.evsavik.databinding.ActivityWebBindingImpl;
import com.evsavik.databinding.ActivityWebCommonBindingImpl;
import com.evsavik.databinding.ActivityWebThreedBindingImpl;
import com.evsavik.databinding.AtyBuyinfoBindingImpl;
import com.evsavik.databinding.FragmentCartBindingImpl;
import com.evsavik.databinding.FragmentCategoryBindingImpl;
import com.evsavik.databinding.FragmentChargeAdvanceBindingImpl;
import com.evsavik.databinding.FragmentCouponMineBindingImpl;
import com.evsavik.databinding.FragmentCouponReceiveBindingImpl;
import com.evsavik.databinding.FragmentFocusGoodBindingImpl;
import com.evsavik.databinding.FragmentFocusStoreBindingImpl;
import com.evsavik.databinding.FragmentHomeLiveBindingImpl;
import com.evsavik.databinding.FragmentHomePageBindingImpl;
import com.evsavik.databinding.FragmentJpgCouponBindingImpl;
import com.evsavik.databinding.FragmentLoginAutoBindingImpl;
import com.evsavik.databinding.FragmentLoginBindingImpl;
import com.evsavik.databinding.FragmentPersonalCenterBindingImpl;
import com.evsavik.databinding.FragmentRegisterBindingImpl;
import com.evsavik.databinding.FragmentStoreListBindingImpl;
import com.evsavik.databinding.FragmentStoreRechargeBindingImpl;
import com.evsavik.databinding.FragmentTabBindingImpl;
import com.evsavik.databinding.ItemChargeStoreBindingImpl;
import com.evsavik.databinding.ItemCommonCouponBindingImpl;
import com.evsavik.databinding.ItemListCardOfflineBindingImpl;
import com.evsavik.databinding.ItemListStoreBindingImpl;
import com.evsavik.databinding.ItemRechargeRecordBindingImpl;
import com.evsavik.databinding.ItemRechargeRecordDetailBindingImpl;
import com.evsavik.databinding.ItemRechargeRecordOfflineBindingImpl;
import com.evsavik.databinding.ItemRechargeTicketStoreBindingImpl;
import com.evsavik.databinding.LayoutToolbarBindingImpl;
import com.evsavik.databinding.SearchHeadLayoutBindingImpl;
import com.evsavik.databinding.ActivityVrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields: every table is static, so any number of instances answer identically.
 * The same 175 layouts appear in three places that must stay in step: the internal-id puts, the
 * switch cases, and the tag keys of InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not held". Id 1 goes to R.layout.actiivty_goodslist_vr, whose root
   * tag must read layout/actiivty_goodslist_vr_0.
   */
  private static final int LAYOUT_ACTIIVTYGOODSLISTVR = 1;

  /**
   * Each constant is also a case label in getDataBinder, and Java rejects duplicate case labels at
   * compile time, so two layouts can never silently share an id. Here 2 belongs to activity_about.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 2;

  /**
   * Apart from activity_vr, values rise in the sort order of the layout names in the put block:
   * activity_advance comes right after activity_about and gets 3.
   */
  private static final int LAYOUT_ACTIVITYADVANCE = 3;

  /**
   * The constant is used both in the put and as the case label, so changing its value moves both
   * together. Routing breaks only if the new value is 0, negative, or already taken.
   */
  private static final int LAYOUT_ACTIVITYALIPAYCALLBACK = 4;

  /**
   * 5 and 6 go to activity_appointment and activity_appointment_web. The shorter name sorts first
   * because it is a prefix of the longer one.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENT = 5;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTWEB = 6;

  /**
   * activity_balance, _order and _pay take 7, 8 and 9. Each has its own case, and each case
   * accepts only its own tag.
   */
  private static final int LAYOUT_ACTIVITYBALANCE = 7;

  private static final int LAYOUT_ACTIVITYBALANCEORDER = 8;

  private static final int LAYOUT_ACTIVITYBALANCEPAY = 9;

  private static final int LAYOUT_ACTIVITYBRANDSEARCH = 10;

  /**
   * Id 11 is activity_call_video_new. The tag literal in its case must carry the full name,
   * including the _new part.
   */
  private static final int LAYOUT_ACTIVITYCALLVIDEONEW = 11;

  private static final int LAYOUT_ACTIVITYCARADD = 12;

  private static final int LAYOUT_ACTIVITYCARMY = 13;

  /**
   * activity_cart gets 14, after activity_car_add (12) and activity_car_my (13). The underscore in
   * car_ sorts before the t in cart.
   */
  private static final int LAYOUT_ACTIVITYCART = 14;

  private static final int LAYOUT_ACTIVITYCENTERCOUPON = 15;

  private static final int LAYOUT_ACTIVITYCERTIFIED = 16;

  private static final int LAYOUT_ACTIVITYCERTIFIEDDETAIL = 17;

  private static final int LAYOUT_ACTIVITYCHANGEADVANCE = 18;

  private static final int LAYOUT_ACTIVITYCHARGE = 19;

  private static final int LAYOUT_ACTIVITYCLASSVIDEO = 20;

  private static final int LAYOUT_ACTIVITYCLASSVR = 21;

  /**
   * Id 22 and id 23 use the spelling recevie as it stands. The R field, the tag literals and the
   * map keys all share it, and the exact string comparison depends on that.
   */
  private static final int LAYOUT_ACTIVITYCODERECEVIE = 22;

  private static final int LAYOUT_ACTIVITYCODERECEVIEGIFT = 23;

  private static final int LAYOUT_ACTIVITYCOFFEEWEB = 24;

  private static final int LAYOUT_ACTIVITYCOMMENT = 25;

  /**
   * Ids 26 to 29 cover the confirm-pay and coupon layouts. activity_coupon_detail_exchange (27)
   * sorts before activity_coupon_pay (28) because d precedes p.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMPAY = 26;

  private static final int LAYOUT_ACTIVITYCOUPONDETAILEXCHANGE = 27;

  private static final int LAYOUT_ACTIVITYCOUPONPAY = 28;

  private static final int LAYOUT_ACTIVITYCOUPONSBUY = 29;

  private static final int LAYOUT_ACTIVITYDELACCOUNT = 30;

  /**
   * 31 is activity_desc_recharge_offline. The detail layouts that follow take 32 to 50 in name
   * order.
   */
  private static final int LAYOUT_ACTIVITYDESCRECHARGEOFFLINE = 31;

  private static final int LAYOUT_ACTIVITYDETAILADDRESS = 32;

  private static final int LAYOUT_ACTIVITYDETAILADVANCE = 33;

  private static final int LAYOUT_ACTIVITYDETAILCARD = 34;

  private static final int LAYOUT_ACTIVITYDETAILCHANGEADVANCE = 35;

  private static final int LAYOUT_ACTIVITYDETAILCHARGE = 36;

  private static final int LAYOUT_ACTIVITYDETAILCOUPONSBUY = 37;

  private static final int LAYOUT_ACTIVITYDETAILEXCHANGE = 38;

  private static final int LAYOUT_ACTIVITYDETAILEXPRESS = 39;

  /**
   * Id 40, activity_detail_good. It sits between detail_express (39) and detail_invite (41),
   * keeping the name order.
   */
  private static final int LAYOUT_ACTIVITYDETAILGOOD = 40;

  private static final int LAYOUT_ACTIVITYDETAILINVITE = 41;

  private static final int LAYOUT_ACTIVITYDETAILMEMBER = 42;

  private static final int LAYOUT_ACTIVITYDETAILORDER = 43;

  private static final int LAYOUT_ACTIVITYDETAILORDERVIDEO = 44;

  private static final int LAYOUT_ACTIVITYDETAILRECHARGE = 45;

  private static final int LAYOUT_ACTIVITYDETAILRECORDRECHARGE = 46;

  private static final int LAYOUT_ACTIVITYDETAILRECORDUPDATEPHOTO = 47;

  /**
   * 48 is the longest detail name, activity_detail_refund_order_advance. Its tag literal is that
   * name wrapped as layout/..._0.
   */
  private static final int LAYOUT_ACTIVITYDETAILREFUNDORDERADVANCE = 48;

  private static final int LAYOUT_ACTIVITYDETAILREFUNDRECHARGE = 49;

  private static final int LAYOUT_ACTIVITYDETAILRETURNREFUND = 50;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 51;

  private static final int LAYOUT_ACTIVITYEXPRESSLIST = 52;

  private static final int LAYOUT_ACTIVITYFOCUS = 53;

  private static final int LAYOUT_ACTIVITYGROUPJOIN = 54;

  private static final int LAYOUT_ACTIVITYHISTORYVIDEO = 55;

  /**
   * activity_home through activity_home_video take 56 to 61. The bare activity_home sorts first as
   * the shortest prefix.
   */
  private static final int LAYOUT_ACTIVITYHOME = 56;

  private static final int LAYOUT_ACTIVITYHOMECOUPON = 57;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 58;

  private static final int LAYOUT_ACTIVITYHOMEPURCHASE = 59;

  private static final int LAYOUT_ACTIVITYHOMESTORE = 60;

  private static final int LAYOUT_ACTIVITYHOMEVIDEO = 61;

  private static final int LAYOUT_ACTIVITYINFOCOUPONSBUY = 62;

  /**
   * Id 63, activity_integral. Values keep climbing by one through the l-prefixed layouts that
   * follow.
   */
  private static final int LAYOUT_ACTIVITYINTEGRAL = 63;

  private static final int LAYOUT_ACTIVITYLIFEWEB = 64;

  private static final int LAYOUT_ACTIVITYLISTBRAND = 65;

  private static final int LAYOUT_ACTIVITYLISTCARDMY = 66;

  private static final int LAYOUT_ACTIVITYLISTCARDOFFLINE = 67;

  private static final int LAYOUT_ACTIVITYLISTCOMMENT = 68;

  private static final int LAYOUT_ACTIVITYLISTGROUPJOIN = 69;

  /**
   * 70 is activity_list_order, which precedes both longer names sharing its prefix.
   */
  private static final int LAYOUT_ACTIVITYLISTORDER = 70;

  /**
   * 72 is declared before 71 because constants are listed by their own names, where S sorts before
   * W. Values follow the layout names, where activity_list_order_web sorts ahead of
   * activity_list_orders_purchase because _ comes before s. Declaration order has no effect on
   * lookup.
   */
  private static final int LAYOUT_ACTIVITYLISTORDERSPURCHASE = 72;

  /**
   * 71 goes to activity_list_order_web. Its put and its case both refer to this constant, so the
   * out-of-order declaration changes nothing.
   */
  private static final int LAYOUT_ACTIVITYLISTORDERWEB = 71;

  private static final int LAYOUT_ACTIVITYLISTRECHARGE = 73;

  private static final int LAYOUT_ACTIVITYLISTSALESAFTER = 74;

  private static final int LAYOUT_ACTIVITYLISTSHARE = 75;

  /**
   * Id 76, activity_live. It follows activity_list_share (75) because the i in list precedes the v
   * in live.
   */
  private static final int LAYOUT_ACTIVITYLIVE = 76;

  private static final int LAYOUT_ACTIVITYMAINRECHARGE = 77;

  private static final int LAYOUT_ACTIVITYMANAGEADDRESS = 78;

  private static final int LAYOUT_ACTIVITYMANAGEPARKING = 79;

  /**
   * Ids 80 to 83 are the offline and online coupon and recharge layouts. offline sorts before
   * online because f precedes n.
   */
  private static final int LAYOUT_ACTIVITYOFFLINECOUPON = 80;

  private static final int LAYOUT_ACTIVITYONLINECOUPON = 81;

  private static final int LAYOUT_ACTIVITYONLINERECHARGE = 82;

  private static final int LAYOUT_ACTIVITYONLINERECHARGEPAY = 83;

  private static final int LAYOUT_ACTIVITYORDERADVANCE = 84;

  private static final int LAYOUT_ACTIVITYORDERCOUPONSBUY = 85;

  private static final int LAYOUT_ACTIVITYORDERREGISTRATION = 86;

  private static final int LAYOUT_ACTIVITYORDERSEARCH = 87;

  private static final int LAYOUT_ACTIVITYORDERVIDEO = 88;

  /**
   * activity_parking (89) and activity_parking_pay (90) are distinct tags. A view tagged for one
   * thrown into the other's case is rejected.
   */
  private static final int LAYOUT_ACTIVITYPARKING = 89;

  private static final int LAYOUT_ACTIVITYPARKINGPAY = 90;

  /**
   * 91 and 92 are activity_pay and activity_pay_purchase. The bare pay tag never matches the
   * purchase case, since equals compares whole strings.
   */
  private static final int LAYOUT_ACTIVITYPAY = 91;

  private static final int LAYOUT_ACTIVITYPAYPURCHASE = 92;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 93;

  private static final int LAYOUT_ACTIVITYPWDUPDATE = 94;

  private static final int LAYOUT_ACTIVITYREBATEPOINT = 95;

  private static final int LAYOUT_ACTIVITYRECEIVECOUPON = 96;

  /**
   * 97 is activity_recharge, and 98 activity_recharge_invalid. The record layouts after them start
   * at 99.
   */
  private static final int LAYOUT_ACTIVITYRECHARGE = 97;

  private static final int LAYOUT_ACTIVITYRECHARGEINVALID = 98;

  private static final int LAYOUT_ACTIVITYRECORD = 99;

  private static final int LAYOUT_ACTIVITYRECORDCOUPONSBUY = 100;

  private static final int LAYOUT_ACTIVITYRECORDEXCHANGE = 101;

  private static final int LAYOUT_ACTIVITYRECORDINVITE = 102;

  private static final int LAYOUT_ACTIVITYRECORDINVITEDETAIL = 103;

  private static final int LAYOUT_ACTIVITYRECORDPARKING = 104;

  private static final int LAYOUT_ACTIVITYRECORDRECHARGE = 105;

  private static final int LAYOUT_ACTIVITYRECORDRECHARGEOFFLINE = 106;

  private static final int LAYOUT_ACTIVITYRECORDUPDATEPHOTO = 107;

  /**
   * Ids 108 to 112 run from activity_redeem through activity_refund_recharge. redeem sorts first
   * because d precedes f.
   */
  private static final int LAYOUT_ACTIVITYREDEEM = 108;

  private static final int LAYOUT_ACTIVITYREFUND = 109;

  private static final int LAYOUT_ACTIVITYREFUNDADVANCE = 110;

  private static final int LAYOUT_ACTIVITYREFUNDORDERADVANCE = 111;

  private static final int LAYOUT_ACTIVITYREFUNDRECHARGE = 112;

  private static final int LAYOUT_ACTIVITYRESERVE = 113;

  private static final int LAYOUT_ACTIVITYRESERVEPARKING = 114;

  private static final int LAYOUT_ACTIVITYRESERVERECORDPARKING = 115;

  /**
   * The seven activity_result_ layouts take 116 to 122 in name order, ending with
   * activity_result_scan.
   */
  private static final int LAYOUT_ACTIVITYRESULTADVANCE = 116;

  private static final int LAYOUT_ACTIVITYRESULTORDERPAY = 117;

  private static final int LAYOUT_ACTIVITYRESULTPARKINGPAY = 118;

  private static final int LAYOUT_ACTIVITYRESULTPAY = 119;

  private static final int LAYOUT_ACTIVITYRESULTPAYRIGHTS = 120;

  private static final int LAYOUT_ACTIVITYRESULTREBATE = 121;

  private static final int LAYOUT_ACTIVITYRESULTSCAN = 122;

  private static final int LAYOUT_ACTIVITYRETURNREFUNDAPPLY = 123;

  private static final int LAYOUT_ACTIVITYRIGHTSWEB = 124;

  private static final int LAYOUT_ACTIVITYRULES = 125;

  private static final int LAYOUT_ACTIVITYSALEAFTERAPPLY = 126;

  private static final int LAYOUT_ACTIVITYSCOREPARKING = 127;

  /**
   * Id 128, activity_sdk_list. It sits before activity_search (129) because d precedes e.
   */
  private static final int LAYOUT_ACTIVITYSDKLIST = 128;

  private static final int LAYOUT_ACTIVITYSEARCH = 129;

  private static final int LAYOUT_ACTIVITYSEARCHCOUPON = 130;

  private static final int LAYOUT_ACTIVITYSEARCHORDER = 131;

  private static final int LAYOUT_ACTIVITYSEARCHVIDEO = 132;

  private static final int LAYOUT_ACTIVITYSECURITYACCOUNT = 133;

  private static final int LAYOUT_ACTIVITYSETTING = 134;

  private static final int LAYOUT_ACTIVITYSPLASH = 135;

  private static final int LAYOUT_ACTIVITYSTATUSCOMMENT = 136;

  /**
   * 137 is activity_text. Names starting with u and v follow from 138.
   */
  private static final int LAYOUT_ACTIVITYTEXT = 137;

  private static final int LAYOUT_ACTIVITYUPDATECOMMON = 138;

  private static final int LAYOUT_ACTIVITYUPDATEPHOTO = 139;

  private static final int LAYOUT_ACTIVITYVIDEOAPPLY = 140;

  private static final int LAYOUT_ACTIVITYVIDEORESERVE = 141;

  private static final int LAYOUT_ACTIVITYVIPASSESS = 142;

  /**
   * activity_vr_promotion gets 143, but plain activity_vr is numbered 183 at the end rather than
   * here, so the name-order pattern has that one exception.
   */
  private static final int LAYOUT_ACTIVITYVRPROMOTION = 143;

  private static final int LAYOUT_ACTIVITYWEB = 144;

  private static final int LAYOUT_ACTIVITYWEBCOMMON = 145;

  /**
   * 146 is the last activity_ layout in sequence, activity_web_threed. 147 then goes to
   * aty_buyinfo, which sorts after every activity_ name because c precedes t.
   */
  private static final int LAYOUT_ACTIVITYWEBTHREED = 146;

  private static final int LAYOUT_ATYBUYINFO = 147;

  /**
   * Fragment layouts begin at 148 with fragment_cart and run through fragment_tab at 165.
   */
  private static final int LAYOUT_FRAGMENTCART = 148;

  private static final int LAYOUT_FRAGMENTCATEGORY = 149;

  private static final int LAYOUT_FRAGMENTCHARGEADVANCE = 150;

  private static final int LAYOUT_FRAGMENTCOUPONMINE = 151;

  private static final int LAYOUT_FRAGMENTCOUPONRECEIVE = 152;

  private static final int LAYOUT_FRAGMENTFOCUSGOOD = 153;

  private static final int LAYOUT_FRAGMENTFOCUSSTORE = 154;

  /**
   * 154 is followed by 156. Numbers need not be consecutive, since both the SparseIntArray and the
   * switch use only exact values; the same holds at 166–167, 170–171, 174, 179 and 181.
   */
  private static final int LAYOUT_FRAGMENTHOMELIVE = 156;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 157;

  private static final int LAYOUT_FRAGMENTJPGCOUPON = 158;

  /**
   * fragment_login (159) precedes fragment_login_auto (160), the shorter name being a prefix of
   * the longer.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 159;

  private static final int LAYOUT_FRAGMENTLOGINAUTO = 160;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 161;

  private static final int LAYOUT_FRAGMENTREGISTER = 162;

  private static final int LAYOUT_FRAGMENTSTORELIST = 163;

  private static final int LAYOUT_FRAGMENTSTORERECHARGE = 164;

  /**
   * 165, fragment_tab, is the last fragment layout. The item_ layouts start at 168.
   */
  private static final int LAYOUT_FRAGMENTTAB = 165;

  /**
   * 168 opens the item_ layouts, which end at 178 with item_recharge_ticket_store.
   */
  private static final int LAYOUT_ITEMCHARGESTORE = 168;

  private static final int LAYOUT_ITEMCOMMONCOUPON = 169;

  private static final int LAYOUT_ITEMLISTCARDOFFLINE = 172;

  private static final int LAYOUT_ITEMLISTSTORE = 173;

  /**
   * item_recharge_record and its _detail and _offline forms take 175, 176 and 177. Each variant
   * has its own tag and case.
   */
  private static final int LAYOUT_ITEMRECHARGERECORD = 175;

  private static final int LAYOUT_ITEMRECHARGERECORDDETAIL = 176;

  private static final int LAYOUT_ITEMRECHARGERECORDOFFLINE = 177;

  private static final int LAYOUT_ITEMRECHARGETICKETSTORE = 178;

  /**
   * 180 is layout_toolbar, mapped like any screen layout. Its root needs the tag
   * layout/layout_toolbar_0.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 180;

  /**
   * The first mapper's highest internal id, 182; activity_vr's below comes after it. Both lookup
   * tables start at the number of layouts mapped, so adding a layout means raising those sizes
   * too. Otherwise the tables simply grow.
   */
  private static final int LAYOUT_SEARCHHEADLAYOUT = 182;

  /**
   * activity_vr holds the highest id, 183, yet its case comes first in getDataBinder. Case order
   * in a switch does not affect which label matches, so that placement changes nothing.
   */
  private static final int LAYOUT_ACTIVITYVR = 183;

  /**
   * Keys are this module's R.layout ids and values the internal ids above. SparseIntArray keeps
   * keys sorted and binary-searches them, so a lookup among 175 entries needs at most 8
   * comparisons, and the put order below has no effect on results.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // Runs once, during class initialization, so the table is full before any getDataBinder call
    // can read it. There are 175 puts, one per constant, and each names a different layout field;
    // a repeated key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.actiivty_goodslist_vr, LAYOUT_ACTIIVTYGOODSLISTVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_advance, LAYOUT_ACTIVITYADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_alipay_callback, LAYOUT_ACTIVITYALIPAYCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_appointment, LAYOUT_ACTIVITYAPPOINTMENT);
    // The _web variant maps to 6 while its shorter sibling above maps to 5. Swapping the constants
    // here without swapping the cases would route each layout to the other's tag check and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_appointment_web, LAYOUT_ACTIVITYAPPOINTMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_balance_order, LAYOUT_ACTIVITYBALANCEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_balance_pay, LAYOUT_ACTIVITYBALANCEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_brand_search, LAYOUT_ACTIVITYBRANDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_call_video_new, LAYOUT_ACTIVITYCALLVIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_car_add, LAYOUT_ACTIVITYCARADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_car_my, LAYOUT_ACTIVITYCARMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_center_coupon, LAYOUT_ACTIVITYCENTERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_certified, LAYOUT_ACTIVITYCERTIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_certified_detail, LAYOUT_ACTIVITYCERTIFIEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_change_advance, LAYOUT_ACTIVITYCHANGEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_class_video, LAYOUT_ACTIVITYCLASSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_class_vr, LAYOUT_ACTIVITYCLASSVR);
    // Both recevie puts depend on the R fields carrying that exact spelling. The constants and tag
    // strings use the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_code_recevie, LAYOUT_ACTIVITYCODERECEVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_code_recevie_gift, LAYOUT_ACTIVITYCODERECEVIEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_coffee_web, LAYOUT_ACTIVITYCOFFEEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_confirm_pay, LAYOUT_ACTIVITYCONFIRMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_coupon_detail_exchange, LAYOUT_ACTIVITYCOUPONDETAILEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_coupon_pay, LAYOUT_ACTIVITYCOUPONPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_coupons_buy, LAYOUT_ACTIVITYCOUPONSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_del_account, LAYOUT_ACTIVITYDELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_desc_recharge_offline, LAYOUT_ACTIVITYDESCRECHARGEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_address, LAYOUT_ACTIVITYDETAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_advance, LAYOUT_ACTIVITYDETAILADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_card, LAYOUT_ACTIVITYDETAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_change_advance, LAYOUT_ACTIVITYDETAILCHANGEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_charge, LAYOUT_ACTIVITYDETAILCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_coupons_buy, LAYOUT_ACTIVITYDETAILCOUPONSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_exchange, LAYOUT_ACTIVITYDETAILEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_express, LAYOUT_ACTIVITYDETAILEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_good, LAYOUT_ACTIVITYDETAILGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_invite, LAYOUT_ACTIVITYDETAILINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_member, LAYOUT_ACTIVITYDETAILMEMBER);
    // activity_detail_order and activity_detail_order_video are separate keys with separate ids,
    // 43 and 44. Neither falls back to the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_order, LAYOUT_ACTIVITYDETAILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_order_video, LAYOUT_ACTIVITYDETAILORDERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_recharge, LAYOUT_ACTIVITYDETAILRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_record_recharge, LAYOUT_ACTIVITYDETAILRECORDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_record_update_photo, LAYOUT_ACTIVITYDETAILRECORDUPDATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_refund_order_advance, LAYOUT_ACTIVITYDETAILREFUNDORDERADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_refund_recharge, LAYOUT_ACTIVITYDETAILREFUNDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_detail_return_refund, LAYOUT_ACTIVITYDETAILRETURNREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_express_list, LAYOUT_ACTIVITYEXPRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_focus, LAYOUT_ACTIVITYFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_group_join, LAYOUT_ACTIVITYGROUPJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_history_video, LAYOUT_ACTIVITYHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_home_coupon, LAYOUT_ACTIVITYHOMECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_home_purchase, LAYOUT_ACTIVITYHOMEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_home_store, LAYOUT_ACTIVITYHOMESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_home_video, LAYOUT_ACTIVITYHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_info_coupons_buy, LAYOUT_ACTIVITYINFOCOUPONSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_life_web, LAYOUT_ACTIVITYLIFEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_brand, LAYOUT_ACTIVITYLISTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_card_my, LAYOUT_ACTIVITYLISTCARDMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_card_offline, LAYOUT_ACTIVITYLISTCARDOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_comment, LAYOUT_ACTIVITYLISTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_group_join, LAYOUT_ACTIVITYLISTGROUPJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_order, LAYOUT_ACTIVITYLISTORDER);
    // The _web layout is put before the _orders_purchase one, matching their values 71 and 72
    // rather than the declaration order of the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_order_web, LAYOUT_ACTIVITYLISTORDERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_orders_purchase, LAYOUT_ACTIVITYLISTORDERSPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_recharge, LAYOUT_ACTIVITYLISTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_sales_after, LAYOUT_ACTIVITYLISTSALESAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_list_share, LAYOUT_ACTIVITYLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_main_recharge, LAYOUT_ACTIVITYMAINRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_manage_address, LAYOUT_ACTIVITYMANAGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_manage_parking, LAYOUT_ACTIVITYMANAGEPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_offline_coupon, LAYOUT_ACTIVITYOFFLINECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_online_coupon, LAYOUT_ACTIVITYONLINECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_online_recharge, LAYOUT_ACTIVITYONLINERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_online_recharge_pay, LAYOUT_ACTIVITYONLINERECHARGEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_order_advance, LAYOUT_ACTIVITYORDERADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_order_coupons_buy, LAYOUT_ACTIVITYORDERCOUPONSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_order_registration, LAYOUT_ACTIVITYORDERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_order_search, LAYOUT_ACTIVITYORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_order_video, LAYOUT_ACTIVITYORDERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_parking, LAYOUT_ACTIVITYPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_parking_pay, LAYOUT_ACTIVITYPARKINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_pay_purchase, LAYOUT_ACTIVITYPAYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_pwd_update, LAYOUT_ACTIVITYPWDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_rebate_point, LAYOUT_ACTIVITYREBATEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_receive_coupon, LAYOUT_ACTIVITYRECEIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_recharge_invalid, LAYOUT_ACTIVITYRECHARGEINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_coupons_buy, LAYOUT_ACTIVITYRECORDCOUPONSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_exchange, LAYOUT_ACTIVITYRECORDEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_invite, LAYOUT_ACTIVITYRECORDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_invite_detail, LAYOUT_ACTIVITYRECORDINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_parking, LAYOUT_ACTIVITYRECORDPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_recharge, LAYOUT_ACTIVITYRECORDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_recharge_offline, LAYOUT_ACTIVITYRECORDRECHARGEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_record_update_photo, LAYOUT_ACTIVITYRECORDUPDATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_redeem, LAYOUT_ACTIVITYREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_refund_advance, LAYOUT_ACTIVITYREFUNDADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_refund_order_advance, LAYOUT_ACTIVITYREFUNDORDERADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_refund_recharge, LAYOUT_ACTIVITYREFUNDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_reserve, LAYOUT_ACTIVITYRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_reserve_parking, LAYOUT_ACTIVITYRESERVEPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_reserve_record_parking, LAYOUT_ACTIVITYRESERVERECORDPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_advance, LAYOUT_ACTIVITYRESULTADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_order_pay, LAYOUT_ACTIVITYRESULTORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_parking_pay, LAYOUT_ACTIVITYRESULTPARKINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_pay, LAYOUT_ACTIVITYRESULTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_pay_rights, LAYOUT_ACTIVITYRESULTPAYRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_rebate, LAYOUT_ACTIVITYRESULTREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_result_scan, LAYOUT_ACTIVITYRESULTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_return_refund_apply, LAYOUT_ACTIVITYRETURNREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_rights_web, LAYOUT_ACTIVITYRIGHTSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_rules, LAYOUT_ACTIVITYRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_sale_after_apply, LAYOUT_ACTIVITYSALEAFTERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_score_parking, LAYOUT_ACTIVITYSCOREPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_sdk_list, LAYOUT_ACTIVITYSDKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_search_coupon, LAYOUT_ACTIVITYSEARCHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_search_order, LAYOUT_ACTIVITYSEARCHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_search_video, LAYOUT_ACTIVITYSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_security_account, LAYOUT_ACTIVITYSECURITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_status_comment, LAYOUT_ACTIVITYSTATUSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_update_common, LAYOUT_ACTIVITYUPDATECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_update_photo, LAYOUT_ACTIVITYUPDATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_video_apply, LAYOUT_ACTIVITYVIDEOAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_video_reserve, LAYOUT_ACTIVITYVIDEORESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_vip_assess, LAYOUT_ACTIVITYVIPASSESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_vr_promotion, LAYOUT_ACTIVITYVRPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_web_common, LAYOUT_ACTIVITYWEBCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_web_threed, LAYOUT_ACTIVITYWEBTHREED);
    // aty_buyinfo maps to 147. Its binding class name, AtyBuyinfoBindingImpl, is used as it
    // stands.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.aty_buyinfo, LAYOUT_ATYBUYINFO);
    // Fragment layouts are handled exactly like activity ones: a root with the matching tag gets a
    // binding built from the view passed in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_charge_advance, LAYOUT_FRAGMENTCHARGEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_coupon_mine, LAYOUT_FRAGMENTCOUPONMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_coupon_receive, LAYOUT_FRAGMENTCOUPONRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_focus_good, LAYOUT_FRAGMENTFOCUSGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_focus_store, LAYOUT_FRAGMENTFOCUSSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_home_live, LAYOUT_FRAGMENTHOMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_jpg_coupon, LAYOUT_FRAGMENTJPGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_login_auto, LAYOUT_FRAGMENTLOGINAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_store_list, LAYOUT_FRAGMENTSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_store_recharge, LAYOUT_FRAGMENTSTORERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    // Item layouts start here. Each returns its binding from the same single-view getDataBinder
    // path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_charge_store, LAYOUT_ITEMCHARGESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_common_coupon, LAYOUT_ITEMCOMMONCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_list_card_offline, LAYOUT_ITEMLISTCARDOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_list_store, LAYOUT_ITEMLISTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_recharge_record, LAYOUT_ITEMRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_recharge_record_detail, LAYOUT_ITEMRECHARGERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_recharge_record_offline, LAYOUT_ITEMRECHARGERECORDOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.item_recharge_ticket_store, LAYOUT_ITEMRECHARGETICKETSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // search_head_layout maps to 182 and activity_vr below to 183. Those two are the only entries
    // out of name order relative to the rest.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.search_head_layout, LAYOUT_SEARCHHEADLAYOUT);
    // Last put, for activity_vr. Removing it would make R.layout.activity_vr read 0, and
    // getDataBinder would return null for it instead of reaching its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evsavik.R.layout.activity_vr, LAYOUT_ACTIVITYVR);
  }

  /**
   * Builds the binding for one inflated root view. The path is R.layout id, then internal id, then
   * tag check, then constructor. A null result means layoutId is not in this module's table, while
   * a held id with a wrong or missing tag throws, so a mismatched view is reported instead of
   * skipped. Each call constructs a new binding; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table, for example a layout from another module's R class, reads as 0
    // here and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every internal id is at least 1, so this test separates held layouts from the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read only for held layouts. Views of other layouts may carry any tag, or none,
      // without error.
      final Object tag = view.getTag();
      // A held layout whose root has no tag cannot be checked, so this throws rather than building
      // a binding on an unverified view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are 175 cases, one per constant, and each either returns a binding or throws, with
      // no fall-through. Any id that passes the test above therefore ends inside the switch, and
      // the final return null is reached only for ids not in the table.
      switch(localizedLayoutId) {
        // Id 183. Listed first, but matching is by value, so position among the cases is
        // irrelevant.
        case  LAYOUT_ACTIVITYVR: {
          // equals is called on the literal, so the comparison is exact and case-sensitive, and a
          // tag of another type, such as an Integer, simply compares unequal and reaches the throw
          // below.
          if ("layout/activity_vr_0".equals(tag)) {
            // Builds a new binding from the component and root view given. Two calls for the same
            // view yield two separate instances.
            return new ActivityVrBindingImpl(component, view);
          }
          // The message strips layout/ and _0 from the name. A tag of layout/activity_vr_1 gives:
          // The tag for activity_vr is invalid. Received: layout/activity_vr_1.
          throw new IllegalArgumentException("The tag for activity_vr is invalid. Received: " + tag);
        }
        // Id 1. A tag spelled layout/activity_goodslist_vr_0 fails here, because the literal uses
        // actiivty exactly as the R field does.
        case  LAYOUT_ACTIIVTYGOODSLISTVR: {
          if ("layout/actiivty_goodslist_vr_0".equals(tag)) {
            return new ActiivtyGoodslistVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actiivty_goodslist_vr is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_about gives 2 in the table, 2 selects this case, and a root
        // tagged layout/activity_about_0 gets an ActivityAboutBindingImpl.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Id 3. A tag of Layout/activity_advance_0, with a capital L, fails, since equals is
        // case-sensitive.
        case  LAYOUT_ACTIVITYADVANCE: {
          if ("layout/activity_advance_0".equals(tag)) {
            return new ActivityAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advance is invalid. Received: " + tag);
        }
        // Id 4. A root tagged for another layout, e.g. layout/activity_about_0, that arrives here
        // with this layoutId throws, because each case accepts one tag only.
        case  LAYOUT_ACTIVITYALIPAYCALLBACK: {
          if ("layout/activity_alipay_callback_0".equals(tag)) {
            return new ActivityAlipayCallbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alipay_callback is invalid. Received: " + tag);
        }
        // Id 5. The tag must be the whole string; layout/activity_appointment_web_0 is rejected
        // here even though it begins with the same text.
        case  LAYOUT_ACTIVITYAPPOINTMENT: {
          if ("layout/activity_appointment_0".equals(tag)) {
            return new ActivityAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment is invalid. Received: " + tag);
        }
        // Id 6. The companion of case 5, accepting only the _web tag.
        case  LAYOUT_ACTIVITYAPPOINTMENTWEB: {
          if ("layout/activity_appointment_web_0".equals(tag)) {
            return new ActivityAppointmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_web is invalid. Received: " + tag);
        }
        // Ids 7, 8 and 9 are three separate cases for the balance layouts. Each throws on the
        // other two tags.
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEORDER: {
          if ("layout/activity_balance_order_0".equals(tag)) {
            return new ActivityBalanceOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_order is invalid. Received: " + tag);
        }
        // Id 9. On a tag mismatch, the IllegalArgumentException names activity_balance_pay and
        // includes the received tag's string form.
        case  LAYOUT_ACTIVITYBALANCEPAY: {
          if ("layout/activity_balance_pay_0".equals(tag)) {
            return new ActivityBalancePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_pay is invalid. Received: " + tag);
        }
        // Id 10. A null tag never reaches this case; it was rejected before the switch with a
        // RuntimeException.
        case  LAYOUT_ACTIVITYBRANDSEARCH: {
          if ("layout/activity_brand_search_0".equals(tag)) {
            return new ActivityBrandSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_search is invalid. Received: " + tag);
        }
        // Id 11. The tag literal must include _new, matching the R field name used in the put for
        // this id.
        case  LAYOUT_ACTIVITYCALLVIDEONEW: {
          if ("layout/activity_call_video_new_0".equals(tag)) {
            return new ActivityCallVideoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_video_new is invalid. Received: " + tag);
        }
        // Ids 12 and 13 cover activity_car_add and activity_car_my. Neither accepts
        // layout/activity_cart_0, which belongs to case 14.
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
        // Id 14. A whitespace-padded tag such as "layout/activity_cart_0 " fails, since no
        // trimming is done.
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        // Id 15. Reached only when layoutId is R.layout.activity_center_coupon, because only that
        // key maps to 15.
        case  LAYOUT_ACTIVITYCENTERCOUPON: {
          if ("layout/activity_center_coupon_0".equals(tag)) {
            return new ActivityCenterCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center_coupon is invalid. Received: " + tag);
        }
        // Id 16. activity_certified_detail (17) is a different case, so the detail tag is rejected
        // here.
        case  LAYOUT_ACTIVITYCERTIFIED: {
          if ("layout/activity_certified_0".equals(tag)) {
            return new ActivityCertifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFIEDDETAIL: {
          if ("layout/activity_certified_detail_0".equals(tag)) {
            return new ActivityCertifiedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certified_detail is invalid. Received: " + tag);
        }
        // Id 18. Compare case 35, whose tag inserts detail_ and maps to a different binding class.
        case  LAYOUT_ACTIVITYCHANGEADVANCE: {
          if ("layout/activity_change_advance_0".equals(tag)) {
            return new ActivityChangeAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_advance is invalid. Received: " + tag);
        }
        // Id 19. The message for a bad tag names activity_charge; the fragment_charge_advance case
        // (150) is unrelated.
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        // Ids 20 and 21 are the class video and class vr layouts. Each is distinct from
        // activity_vr, whose case is id 183.
        case  LAYOUT_ACTIVITYCLASSVIDEO: {
          if ("layout/activity_class_video_0".equals(tag)) {
            return new ActivityClassVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSVR: {
          if ("layout/activity_class_vr_0".equals(tag)) {
            return new ActivityClassVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_vr is invalid. Received: " + tag);
        }
        // Id 22, spelled recevie in the literal, the constant and the map key alike; changing one
        // spelling alone would make the tag check throw.
        case  LAYOUT_ACTIVITYCODERECEVIE: {
          if ("layout/activity_code_recevie_0".equals(tag)) {
            return new ActivityCodeRecevieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_recevie is invalid. Received: " + tag);
        }
        // Id 23. The _gift variant has its own binding class and tag.
        case  LAYOUT_ACTIVITYCODERECEVIEGIFT: {
          if ("layout/activity_code_recevie_gift_0".equals(tag)) {
            return new ActivityCodeRecevieGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_recevie_gift is invalid. Received: " + tag);
        }
        // Id 24. Same check-and-build pattern; only the literal and class name differ.
        case  LAYOUT_ACTIVITYCOFFEEWEB: {
          if ("layout/activity_coffee_web_0".equals(tag)) {
            return new ActivityCoffeeWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coffee_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        // Id 26. A view whose tag matches builds ActivityConfirmPayBindingImpl; any other tag
        // throws before a binding is created.
        case  LAYOUT_ACTIVITYCONFIRMPAY: {
          if ("layout/activity_confirm_pay_0".equals(tag)) {
            return new ActivityConfirmPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_pay is invalid. Received: " + tag);
        }
        // Id 27. The tag has three underscores inside the name; all must match exactly.
        case  LAYOUT_ACTIVITYCOUPONDETAILEXCHANGE: {
          if ("layout/activity_coupon_detail_exchange_0".equals(tag)) {
            return new ActivityCouponDetailExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_detail_exchange is invalid. Received: " + tag);
        }
        // Id 28, activity_coupon_pay. It does not accept the activity_coupons_buy tag, which
        // belongs to id 29.
        case  LAYOUT_ACTIVITYCOUPONPAY: {
          if ("layout/activity_coupon_pay_0".equals(tag)) {
            return new ActivityCouponPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONSBUY: {
          if ("layout/activity_coupons_buy_0".equals(tag)) {
            return new ActivityCouponsBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupons_buy is invalid. Received: " + tag);
        }
        // Id 30. Construction happens only after the tag check, so a failed check creates no
        // binding object.
        case  LAYOUT_ACTIVITYDELACCOUNT: {
          if ("layout/activity_del_account_0".equals(tag)) {
            return new ActivityDelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_del_account is invalid. Received: " + tag);
        }
        // Id 31. The message for a bad tag reads: The tag for activity_desc_recharge_offline is
        // invalid, followed by the received tag.
        case  LAYOUT_ACTIVITYDESCRECHARGEOFFLINE: {
          if ("layout/activity_desc_recharge_offline_0".equals(tag)) {
            return new ActivityDescRechargeOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_desc_recharge_offline is invalid. Received: " + tag);
        }
        // The detail cases run from id 32, activity_detail_address, to id 50,
        // activity_detail_return_refund, one per layout.
        case  LAYOUT_ACTIVITYDETAILADDRESS: {
          if ("layout/activity_detail_address_0".equals(tag)) {
            return new ActivityDetailAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILADVANCE: {
          if ("layout/activity_detail_advance_0".equals(tag)) {
            return new ActivityDetailAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_advance is invalid. Received: " + tag);
        }
        // Id 34, activity_detail_card. The list layouts for cards are cases 66 and 67.
        case  LAYOUT_ACTIVITYDETAILCARD: {
          if ("layout/activity_detail_card_0".equals(tag)) {
            return new ActivityDetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILCHANGEADVANCE: {
          if ("layout/activity_detail_change_advance_0".equals(tag)) {
            return new ActivityDetailChangeAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_change_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILCHARGE: {
          if ("layout/activity_detail_charge_0".equals(tag)) {
            return new ActivityDetailChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_charge is invalid. Received: " + tag);
        }
        // Id 37. Compare ids 29, 62, 85 and 100, which also end in coupons_buy and are each
        // matched only by their own full tag.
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
        // Id 40. Trace: layoutId R.layout.activity_detail_good gives 40, and the tag
        // layout/activity_detail_good_0 returns ActivityDetailGoodBindingImpl.
        case  LAYOUT_ACTIVITYDETAILGOOD: {
          if ("layout/activity_detail_good_0".equals(tag)) {
            return new ActivityDetailGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_good is invalid. Received: " + tag);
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
        // Id 43. The _video variant is case 44; its tag is rejected here.
        case  LAYOUT_ACTIVITYDETAILORDER: {
          if ("layout/activity_detail_order_0".equals(tag)) {
            return new ActivityDetailOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILORDERVIDEO: {
          if ("layout/activity_detail_order_video_0".equals(tag)) {
            return new ActivityDetailOrderVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_order_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILRECHARGE: {
          if ("layout/activity_detail_recharge_0".equals(tag)) {
            return new ActivityDetailRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_recharge is invalid. Received: " + tag);
        }
        // Id 46. Differs from case 45 by the record_ segment; the two tags never match each
        // other's case.
        case  LAYOUT_ACTIVITYDETAILRECORDRECHARGE: {
          if ("layout/activity_detail_record_recharge_0".equals(tag)) {
            return new ActivityDetailRecordRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_record_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILRECORDUPDATEPHOTO: {
          if ("layout/activity_detail_record_update_photo_0".equals(tag)) {
            return new ActivityDetailRecordUpdatePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_record_update_photo is invalid. Received: " + tag);
        }
        // Id 48. The longest detail tag. Any typo in this literal would make every inflation of
        // this layout throw.
        case  LAYOUT_ACTIVITYDETAILREFUNDORDERADVANCE: {
          if ("layout/activity_detail_refund_order_advance_0".equals(tag)) {
            return new ActivityDetailRefundOrderAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_refund_order_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILREFUNDRECHARGE: {
          if ("layout/activity_detail_refund_recharge_0".equals(tag)) {
            return new ActivityDetailRefundRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_refund_recharge is invalid. Received: " + tag);
        }
        // Id 50, the last detail case.
        case  LAYOUT_ACTIVITYDETAILRETURNREFUND: {
          if ("layout/activity_detail_return_refund_0".equals(tag)) {
            return new ActivityDetailReturnRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_return_refund is invalid. Received: " + tag);
        }
        // Id 51. A tag for activity_detail_exchange (38) or activity_record_exchange (101) is
        // rejected here.
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSLIST: {
          if ("layout/activity_express_list_0".equals(tag)) {
            return new ActivityExpressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_list is invalid. Received: " + tag);
        }
        // Id 53. Compare cases 153 and 154, the focus fragment layouts, each with its own tag.
        case  LAYOUT_ACTIVITYFOCUS: {
          if ("layout/activity_focus_0".equals(tag)) {
            return new ActivityFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus is invalid. Received: " + tag);
        }
        // Id 54. The list form, activity_list_group_join, is case 69.
        case  LAYOUT_ACTIVITYGROUPJOIN: {
          if ("layout/activity_group_join_0".equals(tag)) {
            return new ActivityGroupJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYVIDEO: {
          if ("layout/activity_history_video_0".equals(tag)) {
            return new ActivityHistoryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_video is invalid. Received: " + tag);
        }
        // Id 56. Exact matching means layout/activity_home_page_0 does not satisfy this case,
        // despite sharing the prefix.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECOUPON: {
          if ("layout/activity_home_coupon_0".equals(tag)) {
            return new ActivityHomeCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_coupon is invalid. Received: " + tag);
        }
        // Id 58, activity_home_page. fragment_home_page, id 157, is a separate layout and case.
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if ("layout/activity_home_page_0".equals(tag)) {
            return new ActivityHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPURCHASE: {
          if ("layout/activity_home_purchase_0".equals(tag)) {
            return new ActivityHomePurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESTORE: {
          if ("layout/activity_home_store_0".equals(tag)) {
            return new ActivityHomeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEVIDEO: {
          if ("layout/activity_home_video_0".equals(tag)) {
            return new ActivityHomeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_video is invalid. Received: " + tag);
        }
        // Id 62. The binding class here is ActivityInfoCouponsBuyBindingImpl; the other
        // coupons_buy cases build their own classes.
        case  LAYOUT_ACTIVITYINFOCOUPONSBUY: {
          if ("layout/activity_info_coupons_buy_0".equals(tag)) {
            return new ActivityInfoCouponsBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_coupons_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRAL: {
          if ("layout/activity_integral_0".equals(tag)) {
            return new ActivityIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        // Id 64. Same pattern as the other web-suffixed cases (6, 24, 71, 124, 144), each needing
        // its own tag.
        case  LAYOUT_ACTIVITYLIFEWEB: {
          if ("layout/activity_life_web_0".equals(tag)) {
            return new ActivityLifeWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTBRAND: {
          if ("layout/activity_list_brand_0".equals(tag)) {
            return new ActivityListBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_brand is invalid. Received: " + tag);
        }
        // Ids 66 and 67 are the two card list layouts. item_list_card_offline, id 172, is a
        // separate case for the item layout.
        case  LAYOUT_ACTIVITYLISTCARDMY: {
          if ("layout/activity_list_card_my_0".equals(tag)) {
            return new ActivityListCardMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_card_my is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYLISTGROUPJOIN: {
          if ("layout/activity_list_group_join_0".equals(tag)) {
            return new ActivityListGroupJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_group_join is invalid. Received: " + tag);
        }
        // Id 70. Accepts only layout/activity_list_order_0, rejecting both longer variants.
        case  LAYOUT_ACTIVITYLISTORDER: {
          if ("layout/activity_list_order_0".equals(tag)) {
            return new ActivityListOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_order is invalid. Received: " + tag);
        }
        // Id 71, the _web variant, numbered before the orders_purchase case even though the case
        // order here differs; the value decides the match.
        case  LAYOUT_ACTIVITYLISTORDERWEB: {
          if ("layout/activity_list_order_web_0".equals(tag)) {
            return new ActivityListOrderWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_order_web is invalid. Received: " + tag);
        }
        // Id 72. Reached only via R.layout.activity_list_orders_purchase.
        case  LAYOUT_ACTIVITYLISTORDERSPURCHASE: {
          if ("layout/activity_list_orders_purchase_0".equals(tag)) {
            return new ActivityListOrdersPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_orders_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTRECHARGE: {
          if ("layout/activity_list_recharge_0".equals(tag)) {
            return new ActivityListRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTSALESAFTER: {
          if ("layout/activity_list_sales_after_0".equals(tag)) {
            return new ActivityListSalesAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_sales_after is invalid. Received: " + tag);
        }
        // Id 75, activity_list_share, the last list layout.
        case  LAYOUT_ACTIVITYLISTSHARE: {
          if ("layout/activity_list_share_0".equals(tag)) {
            return new ActivityListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_share is invalid. Received: " + tag);
        }
        // Id 76. A short tag, layout/activity_live_0; the fragment_home_live layout is case 156.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINRECHARGE: {
          if ("layout/activity_main_recharge_0".equals(tag)) {
            return new ActivityMainRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_recharge is invalid. Received: " + tag);
        }
        // Ids 78 and 79, the manage layouts for addresses and parking. The parking screens also
        // appear at 89, 90, 104, 114, 115, 118 and 127, each with its own tag.
        case  LAYOUT_ACTIVITYMANAGEADDRESS: {
          if ("layout/activity_manage_address_0".equals(tag)) {
            return new ActivityManageAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEPARKING: {
          if ("layout/activity_manage_parking_0".equals(tag)) {
            return new ActivityManageParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_parking is invalid. Received: " + tag);
        }
        // Id 80. The online counterpart is case 81; swapping their tags would throw in both.
        case  LAYOUT_ACTIVITYOFFLINECOUPON: {
          if ("layout/activity_offline_coupon_0".equals(tag)) {
            return new ActivityOfflineCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECOUPON: {
          if ("layout/activity_online_coupon_0".equals(tag)) {
            return new ActivityOnlineCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINERECHARGE: {
          if ("layout/activity_online_recharge_0".equals(tag)) {
            return new ActivityOnlineRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_recharge is invalid. Received: " + tag);
        }
        // Id 83, the _pay variant of online recharge. The plain online recharge tag belongs to
        // case 82.
        case  LAYOUT_ACTIVITYONLINERECHARGEPAY: {
          if ("layout/activity_online_recharge_pay_0".equals(tag)) {
            return new ActivityOnlineRechargePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_recharge_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERADVANCE: {
          if ("layout/activity_order_advance_0".equals(tag)) {
            return new ActivityOrderAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCOUPONSBUY: {
          if ("layout/activity_order_coupons_buy_0".equals(tag)) {
            return new ActivityOrderCouponsBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_coupons_buy is invalid. Received: " + tag);
        }
        // Id 86, activity_order_registration. The order cases span 84 to 88.
        case  LAYOUT_ACTIVITYORDERREGISTRATION: {
          if ("layout/activity_order_registration_0".equals(tag)) {
            return new ActivityOrderRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSEARCH: {
          if ("layout/activity_order_search_0".equals(tag)) {
            return new ActivityOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERVIDEO: {
          if ("layout/activity_order_video_0".equals(tag)) {
            return new ActivityOrderVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_video is invalid. Received: " + tag);
        }
        // Id 89. A root tagged layout/activity_parking_pay_0 passed with this layout's id is
        // rejected.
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
        // Id 91. The plain pay tag; compare cases 9, 28, 90, 92 and 117–120.
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPURCHASE: {
          if ("layout/activity_pay_purchase_0".equals(tag)) {
            return new ActivityPayPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_purchase is invalid. Received: " + tag);
        }
        // Id 93. Same structure as the rest; each case body differs only in the literal, the name
        // in the message, and the class.
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDUPDATE: {
          if ("layout/activity_pwd_update_0".equals(tag)) {
            return new ActivityPwdUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_update is invalid. Received: " + tag);
        }
        // Id 95, activity_rebate_point. The result layout for rebate is case 121.
        case  LAYOUT_ACTIVITYREBATEPOINT: {
          if ("layout/activity_rebate_point_0".equals(tag)) {
            return new ActivityRebatePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVECOUPON: {
          if ("layout/activity_receive_coupon_0".equals(tag)) {
            return new ActivityReceiveCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_coupon is invalid. Received: " + tag);
        }
        // Id 97. The _invalid variant (98) and the list, detail, record and refund recharge
        // layouts each have their own case.
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEINVALID: {
          if ("layout/activity_recharge_invalid_0".equals(tag)) {
            return new ActivityRechargeInvalidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_invalid is invalid. Received: " + tag);
        }
        // Id 99, activity_record. The record layouts with longer names continue to 107.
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
        // Id 103. The _detail variant of record invite; the shorter tag belongs to case 102.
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
        case  LAYOUT_ACTIVITYRECORDRECHARGE: {
          if ("layout/activity_record_recharge_0".equals(tag)) {
            return new ActivityRecordRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDRECHARGEOFFLINE: {
          if ("layout/activity_record_recharge_offline_0".equals(tag)) {
            return new ActivityRecordRechargeOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_recharge_offline is invalid. Received: " + tag);
        }
        // Id 107. Compare case 47, whose tag adds detail_ and builds a different binding.
        case  LAYOUT_ACTIVITYRECORDUPDATEPHOTO: {
          if ("layout/activity_record_update_photo_0".equals(tag)) {
            return new ActivityRecordUpdatePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_update_photo is invalid. Received: " + tag);
        }
        // Id 108, activity_redeem. Its position before the refund cases follows name order, not
        // any dependency between them.
        case  LAYOUT_ACTIVITYREDEEM: {
          if ("layout/activity_redeem_0".equals(tag)) {
            return new ActivityRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
        }
        // Id 109. The plain refund tag; the four refund variants are 110 to 112 and 48 to 49.
        case  LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDADVANCE: {
          if ("layout/activity_refund_advance_0".equals(tag)) {
            return new ActivityRefundAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDORDERADVANCE: {
          if ("layout/activity_refund_order_advance_0".equals(tag)) {
            return new ActivityRefundOrderAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_order_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDRECHARGE: {
          if ("layout/activity_refund_recharge_0".equals(tag)) {
            return new ActivityRefundRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_recharge is invalid. Received: " + tag);
        }
        // Ids 113 to 115 are the reserve layouts; activity_video_reserve is case 141.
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
        // Id 116 opens the result layouts, which continue through 122.
        case  LAYOUT_ACTIVITYRESULTADVANCE: {
          if ("layout/activity_result_advance_0".equals(tag)) {
            return new ActivityResultAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_advance is invalid. Received: " + tag);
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
        // Id 119, activity_result_pay. The _rights variant (120) is rejected here, since equals
        // compares whole strings.
        case  LAYOUT_ACTIVITYRESULTPAY: {
          if ("layout/activity_result_pay_0".equals(tag)) {
            return new ActivityResultPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTPAYRIGHTS: {
          if ("layout/activity_result_pay_rights_0".equals(tag)) {
            return new ActivityResultPayRightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_pay_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTREBATE: {
          if ("layout/activity_result_rebate_0".equals(tag)) {
            return new ActivityResultRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_rebate is invalid. Received: " + tag);
        }
        // Id 122, activity_result_scan, the last result case.
        case  LAYOUT_ACTIVITYRESULTSCAN: {
          if ("layout/activity_result_scan_0".equals(tag)) {
            return new ActivityResultScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_scan is invalid. Received: " + tag);
        }
        // Id 123. The sale-after-apply layout is case 126; the two are not interchangeable.
        case  LAYOUT_ACTIVITYRETURNREFUNDAPPLY: {
          if ("layout/activity_return_refund_apply_0".equals(tag)) {
            return new ActivityReturnRefundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_refund_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIGHTSWEB: {
          if ("layout/activity_rights_web_0".equals(tag)) {
            return new ActivityRightsWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rights_web is invalid. Received: " + tag);
        }
        // Id 125. A short, exact literal; layout/activity_rules_0 is the only tag accepted.
        case  LAYOUT_ACTIVITYRULES: {
          if ("layout/activity_rules_0".equals(tag)) {
            return new ActivityRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEAFTERAPPLY: {
          if ("layout/activity_sale_after_apply_0".equals(tag)) {
            return new ActivitySaleAfterApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_after_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOREPARKING: {
          if ("layout/activity_score_parking_0".equals(tag)) {
            return new ActivityScoreParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_parking is invalid. Received: " + tag);
        }
        // Id 128, activity_sdk_list. Same check-and-build pattern.
        case  LAYOUT_ACTIVITYSDKLIST: {
          if ("layout/activity_sdk_list_0".equals(tag)) {
            return new ActivitySdkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdk_list is invalid. Received: " + tag);
        }
        // Id 129. The bare search tag; the coupon, order and video search layouts are 130 to 132,
        // and activity_brand_search is 10.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCOUPON: {
          if ("layout/activity_search_coupon_0".equals(tag)) {
            return new ActivitySearchCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHORDER: {
          if ("layout/activity_search_order_0".equals(tag)) {
            return new ActivitySearchOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHVIDEO: {
          if ("layout/activity_search_video_0".equals(tag)) {
            return new ActivitySearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYACCOUNT: {
          if ("layout/activity_security_account_0".equals(tag)) {
            return new ActivitySecurityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_account is invalid. Received: " + tag);
        }
        // Id 134. A mismatched tag throws immediately; no binding is partly built.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Id 135. Like every case, reached only if the root view already has a non-null tag.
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
        // Id 137. The tag literal is layout/activity_text_0; layouts with longer names starting
        // activity_text would need their own cases.
        case  LAYOUT_ACTIVITYTEXT: {
          if ("layout/activity_text_0".equals(tag)) {
            return new ActivityTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATECOMMON: {
          if ("layout/activity_update_common_0".equals(tag)) {
            return new ActivityUpdateCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_common is invalid. Received: " + tag);
        }
        // Id 139. Compare 47, 107 and 138, the other update or photo layouts, each with its own
        // tag.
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
        // Id 142. The tag and class keep the vip_assess naming as it stands.
        case  LAYOUT_ACTIVITYVIPASSESS: {
          if ("layout/activity_vip_assess_0".equals(tag)) {
            return new ActivityVipAssessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_assess is invalid. Received: " + tag);
        }
        // Id 143. Not to be confused with the activity_vr case, id 183, which is listed first.
        case  LAYOUT_ACTIVITYVRPROMOTION: {
          if ("layout/activity_vr_promotion_0".equals(tag)) {
            return new ActivityVrPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vr_promotion is invalid. Received: " + tag);
        }
        // Ids 144 to 146 are the three web layouts. Exact matching keeps layout/activity_web_0
        // from accepting layout/activity_web_common_0.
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
        case  LAYOUT_ACTIVITYWEBTHREED: {
          if ("layout/activity_web_threed_0".equals(tag)) {
            return new ActivityWebThreedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_threed is invalid. Received: " + tag);
        }
        // Id 147. Its tag begins layout/aty_ rather than layout/activity_.
        case  LAYOUT_ATYBUYINFO: {
          if ("layout/aty_buyinfo_0".equals(tag)) {
            return new AtyBuyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_buyinfo is invalid. Received: " + tag);
        }
        // Fragment cases begin with id 148. A fragment's root must carry the same kind of tag as
        // an activity's.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTFOCUSGOOD: {
          if ("layout/fragment_focus_good_0".equals(tag)) {
            return new FragmentFocusGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_good is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSSTORE: {
          if ("layout/fragment_focus_store_0".equals(tag)) {
            return new FragmentFocusStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_store is invalid. Received: " + tag);
        }
        // Id 156. The case value reflects the constant, so the unused 155 has no case.
        case  LAYOUT_FRAGMENTHOMELIVE: {
          if ("layout/fragment_home_live_0".equals(tag)) {
            return new FragmentHomeLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJPGCOUPON: {
          if ("layout/fragment_jpg_coupon_0".equals(tag)) {
            return new FragmentJpgCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jpg_coupon is invalid. Received: " + tag);
        }
        // Id 159. layout/fragment_login_auto_0 is rejected here and accepted only by case 160.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINAUTO: {
          if ("layout/fragment_login_auto_0".equals(tag)) {
            return new FragmentLoginAutoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_auto is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALCENTER: {
          if ("layout/fragment_personal_center_0".equals(tag)) {
            return new FragmentPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORELIST: {
          if ("layout/fragment_store_list_0".equals(tag)) {
            return new FragmentStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORERECHARGE: {
          if ("layout/fragment_store_recharge_0".equals(tag)) {
            return new FragmentStoreRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_recharge is invalid. Received: " + tag);
        }
        // Id 165, fragment_tab, the last fragment case.
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        // Item cases start at 168. Item roots are checked exactly like screen roots; a missing tag
        // throws before this switch.
        case  LAYOUT_ITEMCHARGESTORE: {
          if ("layout/item_charge_store_0".equals(tag)) {
            return new ItemChargeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONCOUPON: {
          if ("layout/item_common_coupon_0".equals(tag)) {
            return new ItemCommonCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCARDOFFLINE: {
          if ("layout/item_list_card_offline_0".equals(tag)) {
            return new ItemListCardOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_card_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSTORE: {
          if ("layout/item_list_store_0".equals(tag)) {
            return new ItemListStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_store is invalid. Received: " + tag);
        }
        // Id 175. The _detail (176) and _offline (177) tags fail here.
        case  LAYOUT_ITEMRECHARGERECORD: {
          if ("layout/item_recharge_record_0".equals(tag)) {
            return new ItemRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGERECORDDETAIL: {
          if ("layout/item_recharge_record_detail_0".equals(tag)) {
            return new ItemRechargeRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGERECORDOFFLINE: {
          if ("layout/item_recharge_record_offline_0".equals(tag)) {
            return new ItemRechargeRecordOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_record_offline is invalid. Received: " + tag);
        }
        // Id 178, the last item case.
        case  LAYOUT_ITEMRECHARGETICKETSTORE: {
          if ("layout/item_recharge_ticket_store_0".equals(tag)) {
            return new ItemRechargeTicketStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_ticket_store is invalid. Received: " + tag);
        }
        // Id 180. The toolbar layout is checked and bound through this same path.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // Id 182, the last case. After it, the switch has no default, but every held id has a case
        // above.
        case  LAYOUT_SEARCHHEADLAYOUT: {
          if ("layout/search_head_layout_0".equals(tag)) {
            return new SearchHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_head_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the table. Null tells the caller this mapper holds
    // no binding for that id.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. A null or empty array returns null
   * before any table lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form. Unknown ids return null without touching any view's
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As with a single root, a held layout whose first view has no tag throws.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so for a held layout with a tagged first view control
      // leaves it and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: from a tag string to the R.layout id. Both a null tag and an unknown
   * tag give 0; for example layout/activity_about_0 gives R.layout.activity_about, while
   * layout/activity_about_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked up front so a null tag returns 0 without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is built only if
    // this method is ever called. The JVM runs that block once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before the Integer is unboxed avoids a NullPointerException on unknown
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-variable id to its name with no fallback. SparseArray.get returns null for a
   * missing key, so 3 gives viewModel and 4 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list, holding new mapper instances, on every call. Its capacity of 4 matches the
   * four adds, so the ArrayList never regrows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The data binding library's base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the framework module, whose own layouts are bound there, not in this class.
    result.add(new evsavik.com.framework.DataBinderMapperImpl());
    // The bindingcollectionadapter2 mapper; the next entry adds that library's recyclerview
    // mapper.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs on first access to sKeys from convertBrIdToString, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four puts below, so the arrays start at the size they need.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // _all at 0 is the id the data binding library uses to mean every property at once.
      sKeys.put(0, "_all");
      // Ids 1 to 3 follow the alphabetical order of the variable names: itemViewModel,
      // toolbarViewModel, viewModel.
      sKeys.put(1, "itemViewModel");
      sKeys.put(2, "toolbarViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder class like InnerBrLookup: its map is built on first use by getLayoutId. Each key is the
   * exact tag string that getDataBinder checks for the same layout, so getLayoutId(tag) and the
   * tag check agree. Changing a tag literal in one place requires the same change in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds capacity 175 up to 256 buckets, with a resize threshold of 256 × 0.75 = 192,
     * so all 175 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(175);

    static {
      // The key keeps the actiivty spelling of the tag literal in the matching case. A key spelled
      // differently would make getLayoutId return 0 for the real tag.
      sKeys.put("layout/actiivty_goodslist_vr_0", com.evsavik.R.layout.actiivty_goodslist_vr);
      // Trace: getLayoutId("layout/activity_about_0") finds this entry and returns
      // R.layout.activity_about. Feeding that id back into getDataBinder gives internal id 2.
      sKeys.put("layout/activity_about_0", com.evsavik.R.layout.activity_about);
      sKeys.put("layout/activity_advance_0", com.evsavik.R.layout.activity_advance);
      sKeys.put("layout/activity_alipay_callback_0", com.evsavik.R.layout.activity_alipay_callback);
      sKeys.put("layout/activity_appointment_0", com.evsavik.R.layout.activity_appointment);
      sKeys.put("layout/activity_appointment_web_0", com.evsavik.R.layout.activity_appointment_web);
      sKeys.put("layout/activity_balance_0", com.evsavik.R.layout.activity_balance);
      sKeys.put("layout/activity_balance_order_0", com.evsavik.R.layout.activity_balance_order);
      sKeys.put("layout/activity_balance_pay_0", com.evsavik.R.layout.activity_balance_pay);
      sKeys.put("layout/activity_brand_search_0", com.evsavik.R.layout.activity_brand_search);
      sKeys.put("layout/activity_call_video_new_0", com.evsavik.R.layout.activity_call_video_new);
      sKeys.put("layout/activity_car_add_0", com.evsavik.R.layout.activity_car_add);
      sKeys.put("layout/activity_car_my_0", com.evsavik.R.layout.activity_car_my);
      sKeys.put("layout/activity_cart_0", com.evsavik.R.layout.activity_cart);
      sKeys.put("layout/activity_center_coupon_0", com.evsavik.R.layout.activity_center_coupon);
      sKeys.put("layout/activity_certified_0", com.evsavik.R.layout.activity_certified);
      sKeys.put("layout/activity_certified_detail_0", com.evsavik.R.layout.activity_certified_detail);
      sKeys.put("layout/activity_change_advance_0", com.evsavik.R.layout.activity_change_advance);
      sKeys.put("layout/activity_charge_0", com.evsavik.R.layout.activity_charge);
      sKeys.put("layout/activity_class_video_0", com.evsavik.R.layout.activity_class_video);
      sKeys.put("layout/activity_class_vr_0", com.evsavik.R.layout.activity_class_vr);
      // The recevie keys match the literals in cases 22 and 23 character for character.
      sKeys.put("layout/activity_code_recevie_0", com.evsavik.R.layout.activity_code_recevie);
      sKeys.put("layout/activity_code_recevie_gift_0", com.evsavik.R.layout.activity_code_recevie_gift);
      sKeys.put("layout/activity_coffee_web_0", com.evsavik.R.layout.activity_coffee_web);
      sKeys.put("layout/activity_comment_0", com.evsavik.R.layout.activity_comment);
      sKeys.put("layout/activity_confirm_pay_0", com.evsavik.R.layout.activity_confirm_pay);
      sKeys.put("layout/activity_coupon_detail_exchange_0", com.evsavik.R.layout.activity_coupon_detail_exchange);
      sKeys.put("layout/activity_coupon_pay_0", com.evsavik.R.layout.activity_coupon_pay);
      sKeys.put("layout/activity_coupons_buy_0", com.evsavik.R.layout.activity_coupons_buy);
      sKeys.put("layout/activity_del_account_0", com.evsavik.R.layout.activity_del_account);
      sKeys.put("layout/activity_desc_recharge_offline_0", com.evsavik.R.layout.activity_desc_recharge_offline);
      sKeys.put("layout/activity_detail_address_0", com.evsavik.R.layout.activity_detail_address);
      sKeys.put("layout/activity_detail_advance_0", com.evsavik.R.layout.activity_detail_advance);
      sKeys.put("layout/activity_detail_card_0", com.evsavik.R.layout.activity_detail_card);
      sKeys.put("layout/activity_detail_change_advance_0", com.evsavik.R.layout.activity_detail_change_advance);
      sKeys.put("layout/activity_detail_charge_0", com.evsavik.R.layout.activity_detail_charge);
      sKeys.put("layout/activity_detail_coupons_buy_0", com.evsavik.R.layout.activity_detail_coupons_buy);
      sKeys.put("layout/activity_detail_exchange_0", com.evsavik.R.layout.activity_detail_exchange);
      sKeys.put("layout/activity_detail_express_0", com.evsavik.R.layout.activity_detail_express);
      sKeys.put("layout/activity_detail_good_0", com.evsavik.R.layout.activity_detail_good);
      sKeys.put("layout/activity_detail_invite_0", com.evsavik.R.layout.activity_detail_invite);
      sKeys.put("layout/activity_detail_member_0", com.evsavik.R.layout.activity_detail_member);
      sKeys.put("layout/activity_detail_order_0", com.evsavik.R.layout.activity_detail_order);
      sKeys.put("layout/activity_detail_order_video_0", com.evsavik.R.layout.activity_detail_order_video);
      sKeys.put("layout/activity_detail_recharge_0", com.evsavik.R.layout.activity_detail_recharge);
      sKeys.put("layout/activity_detail_record_recharge_0", com.evsavik.R.layout.activity_detail_record_recharge);
      sKeys.put("layout/activity_detail_record_update_photo_0", com.evsavik.R.layout.activity_detail_record_update_photo);
      sKeys.put("layout/activity_detail_refund_order_advance_0", com.evsavik.R.layout.activity_detail_refund_order_advance);
      sKeys.put("layout/activity_detail_refund_recharge_0", com.evsavik.R.layout.activity_detail_refund_recharge);
      sKeys.put("layout/activity_detail_return_refund_0", com.evsavik.R.layout.activity_detail_return_refund);
      sKeys.put("layout/activity_exchange_0", com.evsavik.R.layout.activity_exchange);
      sKeys.put("layout/activity_express_list_0", com.evsavik.R.layout.activity_express_list);
      sKeys.put("layout/activity_focus_0", com.evsavik.R.layout.activity_focus);
      sKeys.put("layout/activity_group_join_0", com.evsavik.R.layout.activity_group_join);
      sKeys.put("layout/activity_history_video_0", com.evsavik.R.layout.activity_history_video);
      // Keys are full strings, so layout/activity_home_0 and layout/activity_home_page_0 are
      // independent entries with different values.
      sKeys.put("layout/activity_home_0", com.evsavik.R.layout.activity_home);
      sKeys.put("layout/activity_home_coupon_0", com.evsavik.R.layout.activity_home_coupon);
      sKeys.put("layout/activity_home_page_0", com.evsavik.R.layout.activity_home_page);
      sKeys.put("layout/activity_home_purchase_0", com.evsavik.R.layout.activity_home_purchase);
      sKeys.put("layout/activity_home_store_0", com.evsavik.R.layout.activity_home_store);
      sKeys.put("layout/activity_home_video_0", com.evsavik.R.layout.activity_home_video);
      sKeys.put("layout/activity_info_coupons_buy_0", com.evsavik.R.layout.activity_info_coupons_buy);
      sKeys.put("layout/activity_integral_0", com.evsavik.R.layout.activity_integral);
      sKeys.put("layout/activity_life_web_0", com.evsavik.R.layout.activity_life_web);
      sKeys.put("layout/activity_list_brand_0", com.evsavik.R.layout.activity_list_brand);
      sKeys.put("layout/activity_list_card_my_0", com.evsavik.R.layout.activity_list_card_my);
      sKeys.put("layout/activity_list_card_offline_0", com.evsavik.R.layout.activity_list_card_offline);
      sKeys.put("layout/activity_list_comment_0", com.evsavik.R.layout.activity_list_comment);
      sKeys.put("layout/activity_list_group_join_0", com.evsavik.R.layout.activity_list_group_join);
      sKeys.put("layout/activity_list_order_0", com.evsavik.R.layout.activity_list_order);
      // The _web and _orders_purchase keys appear in name order, like their puts. HashMap order is
      // irrelevant anyway.
      sKeys.put("layout/activity_list_order_web_0", com.evsavik.R.layout.activity_list_order_web);
      sKeys.put("layout/activity_list_orders_purchase_0", com.evsavik.R.layout.activity_list_orders_purchase);
      sKeys.put("layout/activity_list_recharge_0", com.evsavik.R.layout.activity_list_recharge);
      sKeys.put("layout/activity_list_sales_after_0", com.evsavik.R.layout.activity_list_sales_after);
      sKeys.put("layout/activity_list_share_0", com.evsavik.R.layout.activity_list_share);
      sKeys.put("layout/activity_live_0", com.evsavik.R.layout.activity_live);
      sKeys.put("layout/activity_main_recharge_0", com.evsavik.R.layout.activity_main_recharge);
      sKeys.put("layout/activity_manage_address_0", com.evsavik.R.layout.activity_manage_address);
      sKeys.put("layout/activity_manage_parking_0", com.evsavik.R.layout.activity_manage_parking);
      sKeys.put("layout/activity_offline_coupon_0", com.evsavik.R.layout.activity_offline_coupon);
      sKeys.put("layout/activity_online_coupon_0", com.evsavik.R.layout.activity_online_coupon);
      sKeys.put("layout/activity_online_recharge_0", com.evsavik.R.layout.activity_online_recharge);
      sKeys.put("layout/activity_online_recharge_pay_0", com.evsavik.R.layout.activity_online_recharge_pay);
      sKeys.put("layout/activity_order_advance_0", com.evsavik.R.layout.activity_order_advance);
      sKeys.put("layout/activity_order_coupons_buy_0", com.evsavik.R.layout.activity_order_coupons_buy);
      sKeys.put("layout/activity_order_registration_0", com.evsavik.R.layout.activity_order_registration);
      sKeys.put("layout/activity_order_search_0", com.evsavik.R.layout.activity_order_search);
      sKeys.put("layout/activity_order_video_0", com.evsavik.R.layout.activity_order_video);
      sKeys.put("layout/activity_parking_0", com.evsavik.R.layout.activity_parking);
      sKeys.put("layout/activity_parking_pay_0", com.evsavik.R.layout.activity_parking_pay);
      sKeys.put("layout/activity_pay_0", com.evsavik.R.layout.activity_pay);
      sKeys.put("layout/activity_pay_purchase_0", com.evsavik.R.layout.activity_pay_purchase);
      sKeys.put("layout/activity_phone_login_0", com.evsavik.R.layout.activity_phone_login);
      sKeys.put("layout/activity_pwd_update_0", com.evsavik.R.layout.activity_pwd_update);
      sKeys.put("layout/activity_rebate_point_0", com.evsavik.R.layout.activity_rebate_point);
      sKeys.put("layout/activity_receive_coupon_0", com.evsavik.R.layout.activity_receive_coupon);
      sKeys.put("layout/activity_recharge_0", com.evsavik.R.layout.activity_recharge);
      sKeys.put("layout/activity_recharge_invalid_0", com.evsavik.R.layout.activity_recharge_invalid);
      sKeys.put("layout/activity_record_0", com.evsavik.R.layout.activity_record);
      sKeys.put("layout/activity_record_coupons_buy_0", com.evsavik.R.layout.activity_record_coupons_buy);
      sKeys.put("layout/activity_record_exchange_0", com.evsavik.R.layout.activity_record_exchange);
      sKeys.put("layout/activity_record_invite_0", com.evsavik.R.layout.activity_record_invite);
      sKeys.put("layout/activity_record_invite_detail_0", com.evsavik.R.layout.activity_record_invite_detail);
      sKeys.put("layout/activity_record_parking_0", com.evsavik.R.layout.activity_record_parking);
      sKeys.put("layout/activity_record_recharge_0", com.evsavik.R.layout.activity_record_recharge);
      sKeys.put("layout/activity_record_recharge_offline_0", com.evsavik.R.layout.activity_record_recharge_offline);
      sKeys.put("layout/activity_record_update_photo_0", com.evsavik.R.layout.activity_record_update_photo);
      sKeys.put("layout/activity_redeem_0", com.evsavik.R.layout.activity_redeem);
      sKeys.put("layout/activity_refund_0", com.evsavik.R.layout.activity_refund);
      sKeys.put("layout/activity_refund_advance_0", com.evsavik.R.layout.activity_refund_advance);
      sKeys.put("layout/activity_refund_order_advance_0", com.evsavik.R.layout.activity_refund_order_advance);
      sKeys.put("layout/activity_refund_recharge_0", com.evsavik.R.layout.activity_refund_recharge);
      sKeys.put("layout/activity_reserve_0", com.evsavik.R.layout.activity_reserve);
      sKeys.put("layout/activity_reserve_parking_0", com.evsavik.R.layout.activity_reserve_parking);
      sKeys.put("layout/activity_reserve_record_parking_0", com.evsavik.R.layout.activity_reserve_record_parking);
      sKeys.put("layout/activity_result_advance_0", com.evsavik.R.layout.activity_result_advance);
      sKeys.put("layout/activity_result_order_pay_0", com.evsavik.R.layout.activity_result_order_pay);
      sKeys.put("layout/activity_result_parking_pay_0", com.evsavik.R.layout.activity_result_parking_pay);
      sKeys.put("layout/activity_result_pay_0", com.evsavik.R.layout.activity_result_pay);
      sKeys.put("layout/activity_result_pay_rights_0", com.evsavik.R.layout.activity_result_pay_rights);
      sKeys.put("layout/activity_result_rebate_0", com.evsavik.R.layout.activity_result_rebate);
      sKeys.put("layout/activity_result_scan_0", com.evsavik.R.layout.activity_result_scan);
      sKeys.put("layout/activity_return_refund_apply_0", com.evsavik.R.layout.activity_return_refund_apply);
      sKeys.put("layout/activity_rights_web_0", com.evsavik.R.layout.activity_rights_web);
      sKeys.put("layout/activity_rules_0", com.evsavik.R.layout.activity_rules);
      sKeys.put("layout/activity_sale_after_apply_0", com.evsavik.R.layout.activity_sale_after_apply);
      sKeys.put("layout/activity_score_parking_0", com.evsavik.R.layout.activity_score_parking);
      sKeys.put("layout/activity_sdk_list_0", com.evsavik.R.layout.activity_sdk_list);
      sKeys.put("layout/activity_search_0", com.evsavik.R.layout.activity_search);
      sKeys.put("layout/activity_search_coupon_0", com.evsavik.R.layout.activity_search_coupon);
      sKeys.put("layout/activity_search_order_0", com.evsavik.R.layout.activity_search_order);
      sKeys.put("layout/activity_search_video_0", com.evsavik.R.layout.activity_search_video);
      sKeys.put("layout/activity_security_account_0", com.evsavik.R.layout.activity_security_account);
      sKeys.put("layout/activity_setting_0", com.evsavik.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.evsavik.R.layout.activity_splash);
      sKeys.put("layout/activity_status_comment_0", com.evsavik.R.layout.activity_status_comment);
      sKeys.put("layout/activity_text_0", com.evsavik.R.layout.activity_text);
      sKeys.put("layout/activity_update_common_0", com.evsavik.R.layout.activity_update_common);
      sKeys.put("layout/activity_update_photo_0", com.evsavik.R.layout.activity_update_photo);
      sKeys.put("layout/activity_video_apply_0", com.evsavik.R.layout.activity_video_apply);
      sKeys.put("layout/activity_video_reserve_0", com.evsavik.R.layout.activity_video_reserve);
      sKeys.put("layout/activity_vip_assess_0", com.evsavik.R.layout.activity_vip_assess);
      sKeys.put("layout/activity_vr_promotion_0", com.evsavik.R.layout.activity_vr_promotion);
      sKeys.put("layout/activity_web_0", com.evsavik.R.layout.activity_web);
      sKeys.put("layout/activity_web_common_0", com.evsavik.R.layout.activity_web_common);
      sKeys.put("layout/activity_web_threed_0", com.evsavik.R.layout.activity_web_threed);
      // The aty_buyinfo key follows the last activity_ key, matching its place in the put block.
      sKeys.put("layout/aty_buyinfo_0", com.evsavik.R.layout.aty_buyinfo);
      // Fragment tags map the same way; getLayoutId makes no distinction between fragment and
      // activity layouts.
      sKeys.put("layout/fragment_cart_0", com.evsavik.R.layout.fragment_cart);
      sKeys.put("layout/fragment_category_0", com.evsavik.R.layout.fragment_category);
      sKeys.put("layout/fragment_charge_advance_0", com.evsavik.R.layout.fragment_charge_advance);
      sKeys.put("layout/fragment_coupon_mine_0", com.evsavik.R.layout.fragment_coupon_mine);
      sKeys.put("layout/fragment_coupon_receive_0", com.evsavik.R.layout.fragment_coupon_receive);
      sKeys.put("layout/fragment_focus_good_0", com.evsavik.R.layout.fragment_focus_good);
      sKeys.put("layout/fragment_focus_store_0", com.evsavik.R.layout.fragment_focus_store);
      sKeys.put("layout/fragment_home_live_0", com.evsavik.R.layout.fragment_home_live);
      sKeys.put("layout/fragment_home_page_0", com.evsavik.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_jpg_coupon_0", com.evsavik.R.layout.fragment_jpg_coupon);
      sKeys.put("layout/fragment_login_0", com.evsavik.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_auto_0", com.evsavik.R.layout.fragment_login_auto);
      sKeys.put("layout/fragment_personal_center_0", com.evsavik.R.layout.fragment_personal_center);
      sKeys.put("layout/fragment_register_0", com.evsavik.R.layout.fragment_register);
      sKeys.put("layout/fragment_store_list_0", com.evsavik.R.layout.fragment_store_list);
      sKeys.put("layout/fragment_store_recharge_0", com.evsavik.R.layout.fragment_store_recharge);
      sKeys.put("layout/fragment_tab_0", com.evsavik.R.layout.fragment_tab);
      // Item layout tags begin here, resolving to their R.layout ids like every other key.
      sKeys.put("layout/item_charge_store_0", com.evsavik.R.layout.item_charge_store);
      sKeys.put("layout/item_common_coupon_0", com.evsavik.R.layout.item_common_coupon);
      sKeys.put("layout/item_list_card_offline_0", com.evsavik.R.layout.item_list_card_offline);
      sKeys.put("layout/item_list_store_0", com.evsavik.R.layout.item_list_store);
      sKeys.put("layout/item_recharge_record_0", com.evsavik.R.layout.item_recharge_record);
      sKeys.put("layout/item_recharge_record_detail_0", com.evsavik.R.layout.item_recharge_record_detail);
      sKeys.put("layout/item_recharge_record_offline_0", com.evsavik.R.layout.item_recharge_record_offline);
      sKeys.put("layout/item_recharge_ticket_store_0", com.evsavik.R.layout.item_recharge_ticket_store);
      sKeys.put("layout/layout_toolbar_0", com.evsavik.R.layout.layout_toolbar);
      // Each key ends in _0, the same suffix the tag literals in getDataBinder require.
      sKeys.put("layout/search_head_layout_0", com.evsavik.R.layout.search_head_layout);
      // The last entry, for activity_vr. A tag without an entry here would make getLayoutId return
      // 0 even though getDataBinder can still bind that layout.
      sKeys.put("layout/activity_vr_0", com.evsavik.R.layout.activity_vr);
    }
  }
}
