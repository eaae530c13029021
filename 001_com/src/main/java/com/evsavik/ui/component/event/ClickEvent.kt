/*
 * Turns a configured link, made of a type string and a value, into one navigation action. The
 * action may start an activity, post a LiveEventBus event, open a WeChat mini program, or call a
 * repository and pick a screen from its reply. A caller builds ClickEvent with a Context, the link
 * type, the link value and an optional store id, then calls doJump once. Login-gated types first
 * call checkIsLogin, which reads a "token" string from default MMKV; when it is absent or empty
 * they call startLoginAty instead of opening the target. Each intent here carries
 * FLAG_ACTIVITY_NEW_TASK, so a non-activity Context can start it.
 */
package com.evsavik.ui.component.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean.CouponsBean
import com.evsavik.model.repository.CouponRepository
import com.evsavik.model.repository.StoreRepository
import com.evsavik.model.repository.WxRepository
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.gooddetail.popupwindows.CouponPop
import com.evsavik.ui.homepage.bean.VideoDoalogBean
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordActivity
import com.evsavik.ui.mine.assets.voucher.coupon.offline.CouponOfflineActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.coupocenter.CouponCenterActivity
import com.evsavik.ui.mine.helpcenter.parking.ParkingActivity
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.mine.promotions.redeem.integral.IntegralActivity
import com.evsavik.ui.mine.promotions.redeem.rebate.PointRebateActivity
import com.evsavik.ui.mine.rights.WebRightsActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.page.BrandListActivity
import com.evsavik.ui.page.PageHomeActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.share.couponlist.ShareListActivity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.vipvideo.home.VideoHomeActivity
import com.evsavik.ui.web.WebActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.xuexiang.xutil.XUtil
import evsavik.com.framework.base.AppManager
import evsavik.com.framework.utils.ContextUtils

/**
 * Holds one link's target. linkType selects the branch in doJump. linkVal is that branch's
 * argument, such as a numeric id, a URL, JSON text or a room id. storeId is read only by the
 * "rights", "goodsList_brand" and "goodsList_storeCateId" branches.
 */
class ClickEvent(
    val context: Context,
    val linkType: String,
    val linkVal: String,
    val storeId: String?
) {
    /**
     * Default MMKV instance, read only by checkIsLogin for the "token" key.
     */
    val kv = MMKV.defaultMMKV()

    /**
     * Dispatches on linkType with a when that has no else branch, so an unknown type does nothing.
     * Branches that call a repository return as soon as they subscribe; their navigation runs
     * later, in the success callback. Their error callbacks have empty bodies, so a failed request
     * leads to no navigation and no tip.
     */
    fun doJump() {
       when(linkType){
           //预充页
           "precharge"->{
               // The "precharge" type shows only a long toast and opens nothing.
               Toast.makeText(context, "敬请期待", Toast.LENGTH_LONG).show()
           }
           "wujieIndex" ->{
               // linkVal is sent as the "storeId" extra here; the storeId constructor field is not
               // used.
               context.startActivity(
                   Intent(
                       context, VideoHomeActivity::class.java
                   )
                       .putExtra("storeId", linkVal)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           "entryTicket"->{
               // Login-gated branches share this shape. With a stored token they open the target;
               // otherwise they open the login container. Nothing in this class records the target
               // that was first asked for.
               if (checkIsLogin()){
                   context.startActivity(
                       Intent(context, ReceiveCouponActivity::class.java)
                           .putExtra("type","entrance")
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           //三维图
           "threeDNavi" ->{
               // linkVal must be JSON object text with title, url and groupId keys. For example,
               // {"title":"A","url":"u","groupId":"7"} starts WebThreeDActivity with URL "u",
               // GROUPID "7" and TITLE "A".
               val data = JSONObject.parseObject(linkVal)
               // A missing title becomes an empty string, while a missing url or groupId is passed
               // on as a null extra.
               val title = data.getString("title") ?: ""
               val url = data.getString("url")
               val groupId = data.getString("groupId")
               context.startActivity(
                   Intent(context, WebThreeDActivity::class.java)
                       .putExtra("URL",url)
                       .putExtra("GROUPID",groupId)
                       .putExtra("TITLE",title)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           //查询当前卡绑定店铺和查询店铺有没有绑定卡(权益专区)
           "rights"->{
               if (checkIsLogin()){
                   // Checks the store's offline card using the constructor storeId, not linkVal;
                   // the !! requires storeId to be non-null for this type.
                   WxRepository().check4OffLineCoupon(storeId!!).subscribe({
                       // check4OffLineCoupon replies carry code and result as strings, so they are
                       // compared with "0"; the CouponRepository and StoreRepository replies below
                       // compare code with the integer 0.
                       if (it.code == "0") {
                           // Result "0" opens the member card list for the store, with the id
                           // converted to Int, so storeId must be a decimal number. Result "1"
                           // opens the rights web page. Any other result opens nothing.
                           if (it.result == "0") {
                               context.startActivity(
                                   Intent(
                                       context,
                                       MyCardListActivity::class.java
                                   )
                                       .putExtra("STOREID", storeId.toInt())
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )
                           }
                           if (it.result == "1") {
                               context.startActivity(
                                   Intent(
                                       context,
                                       WebRightsActivity::class.java
                                   )
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )
                           }
                       } else {
                           // Any code other than "0" shows the server message as a failure tip for
                           // 1500 ms.
                           QMUITips().showTips(
                               context,
                               QMUITips.ICON_TYPE_FAIL,
                               msg = it.message,
                               durationInMillis = 1500
                           )
                       }
                   }, {

                   })
               }else{
                   startLoginAty()
               }
           }
           //通过小程序直播插件打开直播间
           "stream"->{
               // Builds the WeChat API object and registers the app id before sending the request.
               // sendReq then asks WeChat to open the mini program at the path set below.
               val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID",false)
               wxApi.registerApp("YOUR_WX_APP_ID")

               val req = WXLaunchMiniProgram.Req()
               req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始 id
               // linkVal is put into the room_id query as is, with no URL encoding, so it must
               // already be safe in a query string. For example, linkVal "12" gives
               // "...live-player-plugin?room_id=12".
               req.path =
                   "plugin-private://wx2b03c6e691cd7370/pages/live-player-plugin?room_id=$linkVal"; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
               req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
               wxApi.sendReq(req)
           }
           //发单张优惠券
           "ticket"->{
               // Starts the activity from the app-wide ContextUtils.context rather than the
               // constructor context; the !! requires that context to be set already.
               ContextUtils.context!!.startActivity(
                   Intent(ContextUtils.context, ReceiveCouponActivity::class.java)
                       .putExtra("type","ticket")
                       .putExtra("value",linkVal)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           //查询线下会员卡状态，跳转到会员卡列表或购券记录
           "offCouponHistory"->{
               // Runs the same card check as "rights" but with no login check, and uses linkVal as
               // the store id. Result "0" opens the card list, passing linkVal.toInt(), and result
               // "1" opens the coupon purchase record.
               WxRepository().check4OffLineCoupon(linkVal).subscribe ({
                   if(it.code=="0") {
                       if(it.result=="0"){
                           context.startActivity(
                               Intent(context,
                                   MyCardListActivity::class.java)
                                   .putExtra("STOREID",linkVal.toInt())
                                   .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                           )
                       }
                       if(it.result=="1"){
                           context.startActivity(
                               Intent(context,
                                   BuyCouponsRecordActivity::class.java)
                                   .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                           )
                       }
                   }
                   else{
                       // A non-"0" code shows the server message and opens no screen.
                       QMUITips().showTips(
                           context,
                           QMUITips.ICON_TYPE_FAIL,
                           msg = it.message,
                           durationInMillis = 1500
                       )
                   }
               },{

               })
           }
           "parking"->{
               if (checkIsLogin()){
                   context.startActivity(
                       Intent(context,
                           ParkingActivity::class.java)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           //根据券组id跳转到购券页
           "offCouponGroup"->{
               if (checkIsLogin()){
                   // The coupon group id in linkVal is passed through unchanged as the
                   // OFFCOUPONGROUPID extra.
                   context.startActivity(
                       Intent(context,
                           BuyCouponsActivity::class.java)
                           .putExtra("OFFCOUPONGROUPID",linkVal)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           //跳转到Webview页面
           "url"->{
               // linkVal is passed unchanged as the URL to load in WebActivity.
               context.startActivity(
                   Intent(context, WebActivity::class.java)
                       .putExtra("URL", linkVal)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )

           }
           //跳转到会员卡列表
           "vip"->{
               if (checkIsLogin()){
                   // No store id is passed here, unlike the card-list launches from the card-check
                   // branches.
                   context.startActivity(
                       Intent(context,MyCardListActivity::class.java)
                           .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           //跳转到首页
           "home"->{
               // A linkVal of exactly "19" opens the coupon page in "north" mode. Any other value,
               // for example "5", opens StoreHomeActivity with STOREID "5" as a string.
               if (linkVal=="19"){
                   context.startActivity(
                       Intent(context, ReceiveCouponActivity::class.java)
                           .putExtra("type","north")
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   context.startActivity(
                       Intent(context, StoreHomeActivity::class.java)
                           .putExtra("STOREID",linkVal)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }

           }
           // 底部tabe跳转
           "mine"->{
               if (checkIsLogin()){
                   // Opens no activity. It posts "mine" on the "refresh" channel, so the effect
                   // depends entirely on whichever screen observes that channel.
                   LiveEventBus.get("refresh").post("mine")
               }else{
                   startLoginAty()
               }

           }
           //自定义页面配置
           "page"->{
               // Same kind of launch as the other branches, with the flag and the PAGEID extra
               // added step by step before startActivity.
               val intent = Intent(
                   context, PageHomeActivity::class.java
               )
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               intent.putExtra("PAGEID", linkVal)
               context.startActivity(intent)
           }
           "show" ->{
               // Like "ticket", this uses ContextUtils.context, not the constructor context, and
               // passes linkVal as the show id.
               ContextUtils.context!!.startActivity(
                   Intent(ContextUtils.context,
                       ReceiveCouponActivity::class.java)
                       .putExtra("type","show")
                       .putExtra("showId",linkVal)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           "personalCenter" ->{
               if (checkIsLogin()){
                   // The coupon page takes its mode from the "type" extra, here "vipCenter", and
                   // receives linkVal as "value".
                   context.startActivity(
                       Intent(context, ReceiveCouponActivity::class.java)
                           .putExtra("type","vipCenter")
                           .putExtra("value",linkVal)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           "goodsList_brand" -> {
               //跳转到商品列表
               context.startActivity(
                   Intent(context, SearchActivity::class.java)
                       .putExtra("BRAND_ID", linkVal)
                       .putExtra("STORE_ID", storeId)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
               //如果搜索页面已经启动，直接刷新
               LiveEventBus.get("reSearch").post(
                   SearchParamsEntity(storeIds = storeId,brandIds = linkVal)
               )
           }
           //跳转到三级目录
           "goodsList_catId" -> {
               //跳转到商品列表
               context.startActivity(
                   Intent(context, SearchActivity::class.java)
                       .putExtra("CATE_ID",linkVal)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
               //如果搜索页面已经启动，直接刷新
               LiveEventBus.get("reSearch").post(
                   SearchParamsEntity(cates = linkVal)
               )
           }
           "gifts" ->{
               if (checkIsLogin()){
                   // Opens the same coupon page in "vipGood" mode, with linkVal as "value".
                   context.startActivity(
                       Intent(context, ReceiveCouponActivity::class.java)
                           .putExtra("type","vipGood")
                           .putExtra("value",linkVal)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           //到商品详情
           "goods"->{
               // linkVal must parse as an Int for the GOODSID extra. A non-numeric value throws
               // NumberFormatException before any activity starts.
               context.startActivity(
                   Intent(context, GoodDetailActivity::class.java)
                       .putExtra("GOODSID",linkVal.toInt())
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           //领取酒店券
           "hotel"->{
               // The hotel coupon page is opened without using linkVal.
               context.startActivity(
                   Intent(context, ReceiveCouponActivity::class.java)
                       .putExtra("type","hotel")
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           //跳转到订单页面
           "order"->{
               // The order list always opens with TYPE "ALL"; linkVal is not used.
               context.startActivity(
                   Intent(context, OrderListActivity::class.java)
                       .putExtra("TYPE","ALL")
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           "vipvd"->{
               //判断时间是否在支持时间内
               XiaomeiRepository().checkTime(linkVal).subscribe({
                   // Has no login check. Only when code is 0 and data.isOk is true does it post a
                   // confirm popup request on "showConfirmPop", carrying linkVal and the tags;
                   // null tags become "". In any other case it shows nothing.
                   if (it.code == 0 && it.data.isOk){
                       LiveEventBus.get("showConfirmPop")
                           .post(VideoDoalogBean(linkVal,it.data.tags ?: ""))
                   }
               },{

               })

           }
           "couponList"->{
               if (checkIsLogin()){
                   // fastReceive claims the coupons for linkVal. The result tip is shown on
                   // AppManager.currentActivity(), which must be non-null when the reply arrives.
                   CouponRepository().fastReceive(linkVal).subscribe({
                       if (it.code==0){
                           QMUITips().showTips(AppManager.currentActivity()!!,QMUITips.ICON_TYPE_SUCCESS,msg = it.message,durationInMillis = 1500)
                       }else{
                           QMUITips().showTips(AppManager.currentActivity()!!,QMUITips.ICON_TYPE_FAIL,msg = it.message,durationInMillis = 1500)
                           // Code 5005 shows the failure tip and also opens login. So a stored
                           // token still leads to the login screen when the server answers with
                           // 5005.
                           if (it.code==5005){
                               startLoginAty()
                           }
                       }
                   },{

                   })
               }else{
                   startLoginAty()
               }
           }

           //通过积分获取优惠券
           "credits_rebate" ->{
               if (checkIsLogin()){
                   // Same card check as "offCoupon". Result "1" opens the point rebate screen,
                   // keyed by the customerCardId from the reply rather than by the store.
                   WxRepository().check4OffLineCoupon(linkVal).subscribe({
                       if (it.code == "0") {
                           if (it.result == "0") {

                               context.startActivity(
                                   Intent(
                                       context,
                                       MyCardListActivity::class.java
                                   )
                                       .putExtra("STOREID", linkVal.toInt())
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )
                           }
                           if (it.result == "1") {
                               context.startActivity(
                                   Intent(context,PointRebateActivity::class.java)
                                       .putExtra("CUSTOMERCARDID",it.customerCardId)
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )
                           }
                       } else if(it.code =="5005"){
                          startLoginAty()
                       }else{
                           QMUITips().showTips(
                               context,
                               QMUITips.ICON_TYPE_FAIL,
                               msg = it.message,
                               durationInMillis = 1500
                           )
                       }
                   },{
                      
                   })
               }else{
                  startLoginAty()
               }
           }
           "offCoupon"->{
               if (checkIsLogin()){
                   // Checks the card for the store in linkVal. The card list receives the id as an
                   // Int, while CouponOfflineActivity receives the same id as the original string.
                   WxRepository().check4OffLineCoupon(linkVal).subscribe({
                       if (it.code=="0"){
                           if (it.result=="0"){
                               context.startActivity(
                                   Intent(context,MyCardListActivity::class.java)
                                       .putExtra("STOREID",linkVal.toInt())
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )
                           }
                           if (it.result=="1"){
                               context.startActivity(
                                   Intent(context, CouponOfflineActivity::class.java)
                                       .putExtra("STOREID",linkVal)
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )
                           }
                       }else{
                           // A failed check shows the message as a failure tip and opens no
                           // screen.
                           QMUITips().showTips(context,QMUITips.ICON_TYPE_FAIL,msg = it.message,durationInMillis = 1500)

                       }
                   },{

                   })
               }else{
                  startLoginAty()
               }
           }
           //查询当前可用的优惠券并弹窗展示
           "onCoupon" ->{
               if (checkIsLogin()){
                   // Fetches the logged-in customer's coupons for the store in linkVal.
                   StoreRepository().customerStoreCoupons(linkVal).subscribe({
                       if (it.code==0){

                           // Each reply item is copied field by field into a CouponsBean, the
                           // element type that CouponBean holds for CouponPop. An empty list still
                           // opens the popup, with no coupons in it.
                           val coupons = ArrayList<CouponsBean>()

                           it.data.list.forEach { i ->
                               coupons.add(
                                   CouponsBean(
                                       i.amount,i.canSendNum,i.couponCodeId,i.couponDesc,
                                       i.couponName,i.couponType,i.type,i.effectDate,i.expireDate,
                                       i.limitDesc,i.startPoint,i.channelName,i.isExpaned

                                   )
                               )
                           }

                           // Building and showing the popup is posted to the UI thread, so it runs
                           // there whichever thread delivers the reply. The builder uses
                           // ContextUtils.context, and the popup itself is bound to the current
                           // activity, which must be non-null.
                           XUtil.runOnUiThread(Runnable {
                               XPopup.Builder(ContextUtils.context).hasStatusBarShadow(false)
                                   .asCustom(
                                       CouponPop(AppManager.currentActivity()!!,CouponBean(coupons))
                                   ).show()
                           })

                       }else{
                           // A non-zero code shows the server message instead of the popup.
                           QMUITips().showTips(context,QMUITips.ICON_TYPE_FAIL,msg = it.message,durationInMillis = 1500)

                       }
                   },{

                   })

               }else{
                   startLoginAty()
               }
           }
           //跳转到自己的积分兑换中心
           "pointsStore"->{
               if (checkIsLogin()){
                   // Opens the coupon page in "vipStore" mode, with linkVal as "value".
                   context.startActivity(
                       Intent(context,ReceiveCouponActivity::class.java)
                           .putExtra("type","vipStore")
                           .putExtra("value",linkVal)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           "couponCenter"->{
               if (checkIsLogin()){
                   // Opens the coupon page in "couponCenter" mode; linkVal is not used.
                   context.startActivity(
                       Intent(context, ReceiveCouponActivity::class.java)
                           .putExtra("type", "couponCenter")
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           "newcomer" ->{
               if (checkIsLogin()){
                   // Unlike "couponCenter", this opens CouponCenterActivity directly and passes no
                   // extras.
                   context.startActivity(
                       Intent(context, CouponCenterActivity::class.java)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }
           "brandsList"->{
               // Opens the brand list without using linkVal or storeId.
               context.startActivity(
                   Intent(context, BrandListActivity::class.java)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           "goodsPage"->{
               // The page id is given to a new search screen as an extra.
               context.startActivity(
                   Intent(context, SearchActivity::class.java)
                       .putExtra("PAGE", linkVal)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
               // The page id is sent both as an extra and as the page field of the refresh
               // event.
               LiveEventBus.get("reSearch").post(SearchParamsEntity(page = linkVal))
           }
           "myOnCoupon" ->{
               // Opens the online coupon list with no login check and no extras.
               context.startActivity(
                   Intent(context, CouponOnlineActivity::class.java)
                       .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
           }
           //通过积分兑换产品
           "credits_exchange"->{
               if (checkIsLogin()){
                   // Result "0" leads to the card list for the store in linkVal. Result "1" opens
                   // the points exchange, keyed by the customerCardId from the reply.
                   WxRepository().check4OffLineCoupon(linkVal).subscribe({
                       if (it.code=="0"){
                           if (it.result=="0"){
                               //跳转到会员卡列表
                               context.startActivity(
                                   Intent(context,MyCardListActivity::class.java)
                                       .putExtra("STOREID",linkVal.toInt())
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )

                           }
                           if (it.result=="1"){
                               //跳转到积分兑换
                               context.startActivity(
                                   Intent(context,IntegralActivity::class.java)
                                       .putExtra("CUSTOMERCARDID",it.customerCardId)
                                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                               )
                           }
                       }else{
                           //弹窗
                           QMUITips().showTips(context,QMUITips.ICON_TYPE_FAIL,msg = it.message,durationInMillis = 1500)
                       }
                   },{

                   })

               }else{
                   startLoginAty()
               }
           }
           "streamLogin"->{
               if (checkIsLogin()){
                   // Same mini-program launch as "stream", but done only when a token is stored.
                   val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID",false)
                   wxApi.registerApp("YOUR_WX_APP_ID")

                   val req = WXLaunchMiniProgram.Req()
                   req.userName = "YOUR_MINI_PROGRAM_ID" // 填写小程序的原始 id
                   req.path =
                       "plugin-private://wx2b03c6e691cd7370/pages/live-player-plugin?room_id=$linkVal"; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                   req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                   wxApi.sendReq(req)
               }else{
                   //跳转到登录页面
                   startLoginAty()
               }
           }
           "goodsList_storeCateId"->{
               //跳转到商品列表
               context.startActivity(
                   Intent(context, SearchActivity::class.java)
                       .putExtra("STORECATE_IDS", linkVal)
                       .putExtra("STORE_ID", storeId)
                       .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               )
               //如果搜索页面已经启动，直接刷新
               LiveEventBus.get("reSearch").post(
                   SearchParamsEntity(storeCateIds = linkVal)
               )
           }
           "service" ->{
              // Shows a confirm dialog with the number before dialing. Only confirm starts the
              // dialer; cancel does nothing.
              AlertDialogs().showPhoneCallDialog(context,"01234567890",object :AlertDialogs.EventCallBack{
                  override fun confirm() {
                      // ACTION_DIAL opens the dialer with the number filled in but does not place
                      // the call.
                      val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01234567890"))
                      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                      context.startActivity(intent)
                  }

                  override fun cancel() {
                  }
              })
           }
           "customerPromotion" ->{
               if (checkIsLogin()){
                   context.startActivity(
                       Intent(context, ShareListActivity::class.java)
                           .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }else{
                   startLoginAty()
               }
           }

       }

    }
    /**
     * Counts any stored "token" string as logged in. A missing key (null) or an empty string both
     * count as logged out, and the token is not checked with the server here.
     */
    fun checkIsLogin(): Boolean {
        val token = kv.decodeString("token")
        return !(token.isNullOrEmpty())
    }
    /**
     * Opens HBBaseContainerActivity with the login navigation graph id as the NAV_GRAPH extra. It
     * does not wait for a result, so the branch that called it ends here.
     */
    fun startLoginAty(){
        context.startActivity(
            Intent(context, HBBaseContainerActivity::class.java)
                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

}
