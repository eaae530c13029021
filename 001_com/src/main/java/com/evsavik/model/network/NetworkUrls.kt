/*
 * Holds the request paths of the app's network calls as compile-time string constants, grouped
 * into nested objects by the first path segment. Most nested objects declare a private PREFIX and
 * build each constant as PREFIX + name + SUFFIX, so User.LOGIN becomes "app/login.htm". The shared
 * SUFFIX is declared once at the end of the outer object. Every value is a const val, so the
 * compiler joins the strings and inlines them at each use site, and no runtime state or call order
 * is involved. A number of entries leave SUFFIX off or write ".htm" literally, so each value must
 * be checked on its own.
 */
package com.evsavik.model.network

/**
 * 网络地址
 */
object NetworkUrls {

    // 用户相关接口
    object User {
        /**
         * Private to this object, so each nested object can reuse the name PREFIX. Every User
         * constant starts with "app/" and ends with SUFFIX, e.g. LOGOUT is "app/logout.htm".
         */
        private const val PREFIX = "app/"

        /** 获取验证码 */
        const val GETVALIDATECODE = PREFIX + "getValidateCode" + SUFFIX

        /** 发送验证码 */
        const val SENDVERIFICATIONCODE = PREFIX + "sendVerificationCode" + SUFFIX

        /** 验证码登录 **/
        const val LOGINBYVERIFICATIONCODE = PREFIX + "loginByVerificationCode" + SUFFIX

        /** 登录 */
        const val LOGIN = PREFIX + "login" + SUFFIX

        /**
         * Camel-cased unlike its neighbours, but built the same way, resolving to
         * "app/generateDeviceNo.htm".
         */
        const val generateDeviceNo = PREFIX + "generateDeviceNo" + SUFFIX

        /** 微信登录 */
        const val WECHATLOGIN = PREFIX + "weChatLogin" + SUFFIX

        /**
         * * 用户是否授权登录
         */
        const val WECHATAUTHORIZEDLOGIN = PREFIX + "weChatCheck" + SUFFIX

        /** 退出登录 */
        const val LOGOUT = PREFIX + "logout" + SUFFIX

        /** 忘记密码 */
        const val FindPSW = PREFIX + "findPsw" + SUFFIX

        /** 校验手机号码是否已注册 */
        const val VERIFYMOBILE = PREFIX + "verifyMobile" + SUFFIX

        /** 获取手机号码 */
        const val GETMOBILE = PREFIX + "getMobile" + SUFFIX

        /** 获取接待专员 */
        const val ZHICHI = PREFIX + "getZhichiInfo" + SUFFIX

        /** 转发页面分享统计*/
        const val pageTmplShare = PREFIX + "pageTmplShare" + SUFFIX

        /** 转发商品 */
        const val goodsShare = PREFIX + "goodsShare" + SUFFIX
    }

    // 门店相关接口
    object Store {
        /**
         * Store.STORELIST resolves to "store/list.htm", while CustomerFollow.STORELIST resolves to
         * "customerFollow/storeList.htm"; the prefix, not the constant name, tells them apart.
         */
        private const val PREFIX = "store/"

        /** 门店优惠券 */
        const val CUSTOMERSTORECOUPONS = PREFIX + "customerStoreCoupons" + SUFFIX

        /** 门店列表 */
        const val STORELIST = PREFIX + "list" + SUFFIX
    }

    // 首页、首页模块相关接口
    object Page {
        /**
         * Constants here keep the path's own spelling, e.g. SERACHPLACEHOLDER resolves to
         * "page/serachPlaceholder.htm". Respelling the string would change the path that is sent.
         */
        private const val PREFIX = "page/"

        /** 首页数据 */
        const val FRONTPAGE = PREFIX + "index" + SUFFIX

        /** 获取搜索配置 */
        const val SERACHPLACEHOLDER = PREFIX + "serachPlaceholder"+ SUFFIX

        /** serachConfig*/
        const val SERACHCONFIG = PREFIX + "serachConfig" + SUFFIX

        /** 品牌列表 */
        const val BRANDLIST = PREFIX + "brandList" + SUFFIX
    }

    // 商品，商品列表相关接口
    object GoodsSite {
        /**
         * SEARCHPRODUCTCX resolves to "goodsSite/search.htm", so here the constant name does not
         * echo the last path segment.
         */
        private const val PREFIX = "goodsSite/"

        /** 种类树 */
        const val SALESDIRTREE = PREFIX + "salesDirTree" + SUFFIX

        /** 按类型搜索商品 */
        const val SEARCHBYTYPE = PREFIX + "searchByType" + SUFFIX

        /**<-- 商品搜索接口 -->  */
        const val SEARCHPRODUCTCX = PREFIX + "search" + SUFFIX

        /**<-- 无界原品牌搜索接口 -->  */
        const val searchWuJieBrandsByPage = PREFIX + "searchWuJieBrandsByPage" + SUFFIX

        /**<-- 搜索获取商品总数 --> **/
        const val SEARCHGOODSTOTALCOUNT = PREFIX + "searchGoodsTotalCount" + SUFFIX
    }

    // 商品二级详情页
    object GoodsDetail {
        /**
         * Values under this prefix end in short segments, e.g. GETGOODDETAILDATA is
         * "goodsDetail/data.htm".
         */
        private const val PREFIX = "goodsDetail/"

        /** 商品二级详情页数据 */
        const val GETGOODDETAILDATA = PREFIX + "data" + SUFFIX

        /** 商品评论 */
        const val COMMENTS = PREFIX + "comments" + SUFFIX

        /**
         * Resolves to "goodsDetail/coupons.htm"; CustomerCard.COUPONS is a separate path,
         * "customerCard/coupons.htm".
         */
        const val GOODSDETAILCOUPONS = PREFIX + "coupons" + SUFFIX

        /**
         * Resolves to "goodsDetail/myCoupons.htm".
         */
        const val myCoupons = PREFIX + "myCoupons" + SUFFIX

        /**
         * Resolves to "goodsDetail/videoPlayMsg.htm".
         */
        const val videoPlayMsg = PREFIX + "videoPlayMsg" + SUFFIX
    }

    // 优惠劵
    object Coupon {
        /**
         * COUPONLIST is the one entry that skips this prefix: it writes "byCoupon/" directly,
         * giving "byCoupon/couponList.htm" rather than a "coupon/" path.
         */
        private const val PREFIX = "coupon/"

        /**  我的优惠券列表 */
        const val LIST = PREFIX + "list" + SUFFIX

        /**  我的所有优惠券列表,包括微盟和erp优惠券 */
        const val ALLLIST = PREFIX + "allList" + SUFFIX

        /**  微盟优惠券兑换 */
        const val GIFTCARDEXCHANGE = PREFIX + "giftCardExchange" + SUFFIX

        /** 按券模式, 优惠券列表 */
        const val COUPONLIST = "byCoupon/" + "couponList" + SUFFIX

        /** 领取优惠券 */
        const val RECEIVE = PREFIX + "receive" + SUFFIX
        
        /**
         * Resolves to "coupon/fastReceive.htm".
         */
        const val fastReceive = PREFIX + "fastReceive" + SUFFIX

    }

    /**
     * The object name and its PREFIX are the same literal. The first three constants carry no
     * SUFFIX, so XIAOMEI is "c3RhdGlj/xiaomei" with no extension, while INDEX and the page entries
     * below end in ".htm". C3RHDGLJ is the bare prefix with its trailing slash.
     */
    object C3RhdGlj {
        // 底栏页面
        private const val PREFIX = "c3RhdGlj/"
        /** 小美页面 */
        const val XIAOMEI = PREFIX + "xiaomei"
        // 门店列表
        const val STORE = PREFIX + "store"
        // 信息流
        const val PAGE = PREFIX + "page"

        /**
         * Resolves to "c3RhdGlj/index.htm".
         */
        const val INDEX = PREFIX + "index" + SUFFIX

        /** 优惠券特价秒杀页*/
        const val COUPONPAGE = PREFIX + "page/708" + SUFFIX

        /**
         * Built like COUPONPAGE, with a numeric segment under "page/", resolving to
         * "c3RhdGlj/page/1166.htm". The number is part of the literal and is not derived from
         * anything here.
         */
        const val REDEEM = PREFIX + "page/1166" + SUFFIX

        /** 基本页面 */
        const val C3RHDGLJ = PREFIX
    }

    // 采购清单相关
    object Purchase {
        /**
         * Every Purchase constant appends SUFFIX, e.g. PURCHASEBALANCE is "purchase/balance.htm",
         * distinct from Cart.BALANCE, "cart/balance.htm".
         */
        private const val PREFIX = "purchase/"

        /** 采购清单购买产品页 */
        const val GETGOODSPURCHASEDATA = PREFIX + "getGoodsPurchaseData" + SUFFIX

        /** 采购清单购买提交 */
        const val SUBMIT = PREFIX + "submit" + SUFFIX

        /** 采购清单结算页 */
        const val PURCHASEBALANCE = PREFIX + "balance" + SUFFIX

        /**
         * 采购清单缺货列表
         */
        const val FINDPURCHASEGAPLIST = PREFIX + "findPurchaseGapList" + SUFFIX

        /**
         * 通过缺货订单Id获取缺货订单详情
         */
        const val GETORDERPURCHASEBYID = PREFIX + "getOrderPurchaseById" + SUFFIX

        /**
         * 获取采购清单正在进行的数量
         */
        const val GETPURCHASECOMPLETESIZE = PREFIX + "getPurchaseCompleteSize" + SUFFIX

        /**
         * 根据缺货商品获取缺货详情
         */
        const val GETGAPONEPURCHASE = PREFIX + "getGapOnePurchase" + SUFFIX

        /**
         * 获取采购规则
         */
        const val GETRULES = PREFIX + "getRules" + SUFFIX

        /**
         * 云货架商品推荐
         */
        const val FINDSUGGESTPURCHASEGOODS = PREFIX + "findSuggestPurchaseGoods" + SUFFIX

        /**
         * * 云货架分享页面
         */
        const val PURCHASESHAREIMAGE = PREFIX + "purchaseShareImage" + SUFFIX
    }

    // 客户跟踪
    object CustomerFollow {
        /**
         * DELETE here is "customerFollow/delete.htm"; Order, BackOrder and CustomerAddress each
         * have their own DELETE under their own prefix.
         */
        private const val PREFIX = "customerFollow/"

        /** 新增跟踪列表 */
        const val ADDGOODS = PREFIX + "addGoods" + SUFFIX

        /** 删除关注商品 */
        const val DELGOODS = PREFIX + "delGoods" + SUFFIX

        /** 删除关注门店 */
        const val DELETE = PREFIX + "delete" + SUFFIX

        /** 商品关注列表 */
        const val GOODSLIST = PREFIX + "goodsList" + SUFFIX

        /** 门店关注列表 */
        const val STORELIST = PREFIX + "storeList" + SUFFIX
    }

    // 购物车相关
    object Cart {
        /**
         * Several names share the "balance" segment but map to different paths, e.g. BALANCEAGAIN
         * is "cart/balanceAgain.htm" and balanceNow is "cart/balanceNow.htm".
         */
        private const val PREFIX = "cart/"

        /** 购物车详情列表 */
        const val LIST = PREFIX + "list" + SUFFIX

        /** 购物车 结算 结算*/
        const val BALANCE = PREFIX + "balance" + SUFFIX

        /** 我的订单 再次购买 结算*/
        const val BALANCEAGAIN = PREFIX + "balanceAgain" + SUFFIX

        /** 我的订单 再次购买所有商品*/
        const val BALANCEAGAINALL = PREFIX + "balanceAgainAll" + SUFFIX

        /** 我的订单 到到店自取 查询门店列表*/
        const val BALANCEAGAINSTORES = PREFIX + "balanceAgainStores" + SUFFIX

        /** 立即购买 结算*/
        const val BUYNOW = PREFIX + "buyNow" + SUFFIX

        /** 立即预约 结算*/
        const val RESERVENOW = PREFIX + "reserveNow" + SUFFIX

        /** 购物车商品删除 */
        const val DEL = PREFIX + "del" + SUFFIX

        /** 购物车商品更新 */
        const val UPDATENUM = PREFIX + "updateNum" + SUFFIX

        /** 添加购物车 */
        const val ADD2CART = PREFIX + "add" + SUFFIX

        /** 添加商品到商品跟踪 */
        const val ADDGOODSFOLLOW = PREFIX + "addGoodsFollow" + SUFFIX


        /**
         * 加入搭配购商品
         */
        const val addBatch = PREFIX + "addBatch" + SUFFIX

        /**
         * 立即结算
         */
        const val balanceNow = PREFIX + "balanceNow" + SUFFIX
    }


    /**
     * Holds two paths under one prefix, both ending in SUFFIX.
     */
    object ExDateOrder {
        /**
         * CARTORDERGOODS resolves to "exDateOrder/cartOrderGoods.htm" and ORDERGOODS to
         * "exDateOrder/orderGoods.htm".
         */
        private const val PREFIX = "exDateOrder/"
        /**
         * 加入购物车
         */
        const val CARTORDERGOODS = PREFIX + "cartOrderGoods" + SUFFIX
        /**
         * 特殊订单加入购物车
         */
        const val ORDERGOODS = PREFIX + "orderGoods" + SUFFIX
    }
    // 客户会员卡
    object CustomerCard {
        /**
         * Some values here add a further segment after the prefix, such as "gift/" or
         * "prestorage/", so GIFTLIST is "customerCard/gift/list.htm".
         */
        private const val PREFIX = "customerCard/"

        /** 微盟会员，查询会员信息  */
        const val FINDMEMBERINFO = PREFIX + "findMemberInfo" + SUFFIX

        /** 微盟会员， 完善个人信息  */
        const val UPDATEMEMBERINFO = PREFIX + "updateMemberInfo" + SUFFIX

        /** 微盟会员， 获取卡二维码  */
        const val QRCODE = PREFIX + "qrCode" + SUFFIX

        /** 微盟会员， 获取卡二维码  */
        const val MATROQRCODE = PREFIX + "matroQrCode" + SUFFIX

        /** 微盟会员， 积分和 crm信息  */
        const val INTEGRAL = PREFIX + "integral" + SUFFIX

        /** 微盟会员， 记录  */
        const val RECORDS = PREFIX + "records" + SUFFIX

        /** 优惠券 */
        const val COUPONS = PREFIX + "coupons" + SUFFIX

        /**
         * Resolves to "customerCard/prestorage/cashHistory.htm", sharing the "prestorage/"
         * sub-path with the entries at the end of this object.
         */
        const val CASHHISTORY = PREFIX + "prestorage/cashHistory" + SUFFIX

        /** 删除积分记录  */
        const val DELETERECORDS = PREFIX + "deleteRecords" + SUFFIX

        /** 创建会员卡 */
        const val ADD = PREFIX + "add" + SUFFIX

        /** 绑卡 */
        const val BINDCARD = PREFIX + "bindCard" + SUFFIX

        /** 微盟会员， 设置我的门店  */
        const val MYSTORE = PREFIX + "myStore" + SUFFIX

        /** 微盟会员， 获取会员卡  */
        const val SHOWCARD = PREFIX + "showCard" + SUFFIX

        /** 绑定验证码  */
        const val BINDVALIDATE = PREFIX + "bindValidate" + SUFFIX

        /** 微盟会员， 查询礼品卡列表  */
        const val GIFTLIST = PREFIX + "gift/list" + SUFFIX

        /** 微盟会员， 兑换礼品卡  */
        const val EXCHANGE = PREFIX + "gift/exchange" + SUFFIX

        /** 兑换记录  */
        const val GIFTRECORDLIST = PREFIX + "gift/recordList" + SUFFIX

        /** 微盟会员， 从微盟获取优惠券, 每个微盟会员创建时，已拥有若干张优惠券>  */
        const val FETCHCOUPONFROMMATRO = PREFIX + "fetchCouponFromMatro" + SUFFIX

        /** 微盟会员，从微盟获取优惠券, 每个微盟会员创建时，已拥有若干张优惠券>  */
        const val FINDCOUPONLISTFROMMATRO = PREFIX + "findCouponListFromMatro" + SUFFIX

        /** 预存接口 */

        const val PRESTORAGEINIT = PREFIX + "prestorage/init" + SUFFIX

        /**
         * Resolves to "customerCard/prestorage/rules.htm".
         */
        const val PRESTORAGERULES = PREFIX + "prestorage/rules" + SUFFIX

        /**
         * Resolves to "customerCard/prestorage/submitPrestorage.htm".
         */
        const val PRESTORAGESUBMITPRESTORAGE = PREFIX + "prestorage/submitPrestorage" + SUFFIX

        /**
         * Resolves to "customerCard/prestorage/cashPrestorage.htm".
         */
        const val PRESTORAGECASHPRESTORAGE = PREFIX + "prestorage/cashPrestorage" + SUFFIX
    }

    /**
     * SCANDELIVERYCODEINFO and CONFIRMRECEIPT have namesakes in VipOrder whose values differ only
     * in prefix.
     */
    object Order {
        /**
         * Every constant here appends SUFFIX, so SUBMIT is "order/submit.htm", distinct from
         * Purchase.SUBMIT, "purchase/submit.htm".
         */
        private const val PREFIX = "order/"

        /** 我的订单列表 */
        const val LIST = PREFIX + "list" + SUFFIX
        
        /** 采购订单列表 */
        const val PURCHASEORDERLIST = PREFIX + "purchaseOrderList" + SUFFIX

        /** 我的订单详情 */
        const val DETAIL = PREFIX + "detail" + SUFFIX

        /**
         * * 发票详情
         */
        const val INVOICEDETAIL = PREFIX + "invoiceDetail" + SUFFIX

        /**
         * * 确认收货
         */
        const val CONFIRMRECEIPT = PREFIX + "confirmReceipt" + SUFFIX

        /**
         * * 查询物流信息
         */
        const val GETTRACKS = PREFIX + "getTracks" + SUFFIX

        /** 我的订单删除 */
        const val DELETE = PREFIX + "delete" + SUFFIX

        /** 我的订单再次购买 */
        const val BUYAGAIN = PREFIX + "buyAgain" + SUFFIX

        /** 我的订单取消订单 */
        const val CANCELORDER = PREFIX + "cancelOrder" + SUFFIX

        /**
         * 解析提货码
         */
        const val SCANDELIVERYCODEINFO = PREFIX + "scanDeliveryCodeInfo" + SUFFIX
        /**
         * 提交订单
         */
        const val SUBMIT = PREFIX + "submit" + SUFFIX
    }

    /**
     * Each path under "backOrder/" is its prefix, its segment and ".htm".
     */
    object BackOrder {
        private const val PREFIX = "backOrder/"
        /**
         * Resolves to "backOrder/add.htm".
         */
        const val ADD = PREFIX + "add" + SUFFIX
        /**
         * Resolves to "backOrder/addInfo.htm", a different path from ADD even though both segments
         * begin with "add".
         */
        const val ADDINFO = PREFIX + "addInfo" + SUFFIX
        const val DELETE = PREFIX + "delete" + SUFFIX
        const val LIST = PREFIX + "list" + SUFFIX
        const val DETAIL = PREFIX + "detail" + SUFFIX
        /**
         * Resolves to "backOrder/confirmBalance.htm".
         */
        const val CONFIRMBALANCE = PREFIX + "confirmBalance" + SUFFIX
        const val ADDEXPRESSINFO = PREFIX + "addExpressInfo" + SUFFIX
        /**
         * Camel-cased; resolves to "backOrder/addInsureExpressInfo.htm", separate from
         * ADDEXPRESSINFO.
         */
        const val addInsureExpressInfo = PREFIX + "addInsureExpressInfo" + SUFFIX
    }

    /** 收货管理相关 */
    object CustomerAddress {
        /**
         * PREFIX here is private, so Customer.CUSTOMERADDRESS writes the same "customerAddress/"
         * text as a literal, giving "customerAddress/tree.htm".
         */
        private const val PREFIX = "customerAddress/"

        /** 收货管理列表 */
        const val LIST = PREFIX + "list" + SUFFIX

        /** 收货管理详情 */
        const val DETAIL = PREFIX + "detail" + SUFFIX

        /** 收货管理添加和修改 */
        const val SAVE = PREFIX + "save" + SUFFIX

        /** 收货管理删除 */
        const val DELETE = PREFIX + "delete" + SUFFIX
    }

    /** 个人中心首页，门店层级，换卡、预存 */
    object Customer {
        /**
         * Constants up to publicity append SUFFIX, e.g. CENTER is "customer/center.htm";
         * GETRTMTOKEN and those after it do not. UPDATENICKNAME, UPDATEBIRTH, UPDATEREALNAME,
         * UPDATEGENDER and CHANGEIDCARD all equal "customer/update.htm", so whichever a caller
         * picks, the same path is sent.
         */
        private const val PREFIX = "customer/"

        /** 个人中心*/
        const val CENTER = PREFIX + "center" + SUFFIX

        /** 预存记录列表*/
        const val FINDPRECHARGERECORD = PREFIX + "findPreChargeRecord" + SUFFIX

        /** 预存记录详情*/
        const val FINDPRECHARGERECORDDETAIL = PREFIX + "findPreChargeRecordDetail" + SUFFIX

        /** 创建预存订单*/
        const val CREATEPRECHARGE = PREFIX + "createPreCharge" + SUFFIX

        /** 预存结算页*/
        const val PRECHARGESETTLEMENT = PREFIX + "preChargeSettlement" + SUFFIX

        /** 预存门店列表*/
        const val FINDPRECHARGESTORELIST = PREFIX + "findPreChargeStoreList" + SUFFIX

        /** 申请退款*/
        const val FINDPRECHARGEOPERATIONPAGE = PREFIX + "findPreChargeOperationPage" + SUFFIX

        /** 退款记录详情*/
        const val FINDPRECHARGEAPPLYREFUNDPAGE = PREFIX + "findPreChargeApplyRefundPage" + SUFFIX

        /** 协议详情*/
        const val MYACCOUNT = PREFIX + "myAccount" + SUFFIX

        /** 更换头像*/
        const val UPDATEHEADPIC = PREFIX + "updateHeadPic" + SUFFIX

        /** 更换昵称*/
        const val UPDATENICKNAME = PREFIX + "update" + SUFFIX

        /** 更换生日*/
        const val UPDATEBIRTH = PREFIX + "update" + SUFFIX

        /** 更换姓名*/
        const val UPDATEREALNAME = PREFIX + "update" + SUFFIX

        /** 更换性别*/
        const val UPDATEGENDER = PREFIX + "update" + SUFFIX

        /** 更换证件号*/
        const val CHANGEIDCARD = PREFIX + "update" + SUFFIX

        /** 预存退款详情*/
        const val FINDREFUNDDETAIL = PREFIX + "findRefundDetail" + SUFFIX

        /** 检查是否可申请退款*/
        const val CHECKAPPLYREFUND = PREFIX + "checkApplyRefund" + SUFFIX

        /** 申请退款按钮*/
        const val APPLYREFUNDCONFIRM = PREFIX + "applyRefundConfirm" + SUFFIX

        /** 有券中心*/
        const val ticketCollectCenterList = PREFIX + "ticketCollectCenterList" + SUFFIX

        /** 取消退款按钮*/
        const val CANCELREFUND = PREFIX + "cancelRefund" + SUFFIX

        /** 用户地址列表*/
        const val CUSTOMERADDRESS = "customerAddress/" + "tree" + SUFFIX

        /** 获取名片*/
        const val card = PREFIX + "card" + SUFFIX

        /** 注销 */
        const val logOff = PREFIX + "logOff" + SUFFIX

        /**
         * 新邀请记录
         */
        const val customerInviteRecordList = PREFIX + "customerInviteRecordList" + SUFFIX

        /**
         * * 获取更多的直播公众号
         */
        const val publicity = PREFIX + "publicity" + SUFFIX

        /**
         * From here to REGISTER no SUFFIX is added, so this resolves to "customer/getRtmToken"
         * without ".htm".
         */
        const val GETRTMTOKEN = PREFIX + "getRtmToken"

        /**
         * Resolves to "customer/addMessage".
         */
        const val ADDMESSAGE = PREFIX + "addMessage"

        /**
         * Resolves to "customer/comment"; Xiaomei.comment is "XiaomeiCallVideoRecord/comment.htm".
         */
        const val COMMENT = PREFIX + "comment"

        /**
         * Resolves to "customer/leave".
         */
        const val LEAVE = PREFIX + "leave"

        /**
         * Resolves to "customer/answer".
         */
        const val ANSWER = PREFIX + "answer"

        /**
         * Resolves to "customer/serviceInfo".
         */
        const val SERVICEINFO = PREFIX + "serviceInfo"

        /**
         * Resolves to "customer/videoAppointmentList". XiaomeiVideoAppointment holds a constant of
         * the same name whose value is "XiaomeiVideoAppointment/videoAppointmentList".
         */
        const val VIDEOAPPOINTMENTLIST = PREFIX + "videoAppointmentList"

        /** 预约时间列表  */
        const val APPOINTMENTDATELIST = PREFIX + "appointmentDateList"

        /**
         * Resolves to "customer/addVideoAppointment", also without SUFFIX.
         */
        const val ADDVIDEOAPPOINTMENT = PREFIX + "addVideoAppointment"

        /**
         * Resolves to "customer/cancelVideoAppointment".
         */
        const val CANCELVIDEOAPPOINTMENT = PREFIX + "cancelVideoAppointment"

        /** 开通新人专享*/
        const val REGISTER = PREFIX + "register"
    }

    /** 客户晒单相关 */
    object CustomerPromotion {
        /**
         * None of the three constants here appends SUFFIX, so list is exactly
         * "customerPromotion/list".
         */
        private const val PREFIX = "customerPromotion/"

        /** 用户晒单列表 */
        const val list = PREFIX + "list"
        /** 晒单分享图 */
        const val shareImage = PREFIX + "shareImage"
        /** 晒单详情 */
        const val detail = PREFIX + "detail"
    }

    /**
     * Two paths under "api/", neither with SUFFIX.
     */
    object Api {
        private const val PREFIX = "api/"

        /**
         * Resolves to "api/checkTime", a different value from Xiaomei.checkTime,
         * "XiaomeiCallVideoRecord/checkTime.htm".
         */
        const val CHECKTIME = PREFIX + "checkTime"

        /**
         * Resolves to "api/getParams", likewise separate from Xiaomei.getParams.
         */
        const val GETPARAMS = PREFIX + "getParams"
    }

    /**
     * Holds one path, "exchangeTicket/findExchangeTicketVoInfo.htm".
     */
    object ExchangeTicket {
        private const val PREFIX = "exchangeTicket/"

        /** 兑换页*/
        const val FINDEXCHANGETICKETVOINFO = PREFIX + "findExchangeTicketVoInfo" + SUFFIX
    }

    object Image {
        /**
         * The prefix spans two segments, so UPLOAD resolves to "image/audit/upload.htm".
         */
        private const val PREFIX = "image/audit/"

        /** 上传*/
        const val UPLOAD = PREFIX + "upload" + SUFFIX
    }

    /**
     * Every constant here appends SUFFIX under "cash/".
     */
    object Cash {
        private const val PREFIX = "cash/"
        /**
         * Resolves to "cash/findCashVoInfo.htm".
         */
        const val FINDCASHVOINFO = PREFIX + "findCashVoInfo" + SUFFIX

        /**
         * Resolves to "cash/findCashDetailInfo.htm".
         */
        const val FINDCASHDETAILINFO = PREFIX + "findCashDetailInfo" + SUFFIX

        /**
         * Resolves to "cash/findPreChargeExpireRecord.htm"; Customer has its own
         * "customer/findPreChargeRecord.htm".
         */
        const val FINDPRECHARGEEXPIRERECORD = PREFIX + "findPreChargeExpireRecord" + SUFFIX

        /**
         * Resolves to "cash/findPreChargeCouponDetail.htm".
         */
        const val FINDPRECHARGECOUPONDETAIL = PREFIX + "findPreChargeCouponDetail" + SUFFIX

        /**
         * 预存列表
         */
        const val FINDPRECHARGECOUPONRECORD = PREFIX + "findPreChargeCouponRecord" + SUFFIX
        /**
         * 预存列表
         */
        const val FINDPRECHARGECOUPON = PREFIX + "findPreChargeCoupon" + SUFFIX

    }

    /**
     * Three paths under "pay/".
     */
    object Pay {
        private const val PREFIX = "pay/"

        /**
         * Resolves to "pay/ways.htm".
         */
        const val WAYS = PREFIX + "ways" + SUFFIX

        /**
         * The constant name and segment differ: PAYRESULT is "pay/result.htm".
         */
        const val PAYRESULT = PREFIX + "result" + SUFFIX

        /**
         * Resolves to "pay/payAction.htm".
         */
        const val PAYACTION = PREFIX + "payAction" + SUFFIX

    }

    /**
     * Two paths under "integral/".
     */
    object Integral {
        private const val PREFIX = "integral/"

        /**
         * Resolves to "integral/info.htm".
         */
        const val INFO = PREFIX + "info" + SUFFIX

        /**
         * Resolves to "integral/exchange.htm"; CustomerCard.EXCHANGE is
         * "customerCard/gift/exchange.htm".
         */
        const val EXCHANGE = PREFIX + "exchange" + SUFFIX
    }

    object Wx {
        /**
         * CHECK4OFFLINECOUPON resolves to "wx/check4OffLineCoupon.htm".
         */
        private const val PREFIX = "wx/"
        /**扫码领优惠券*/
        const val CHECK4OFFLINECOUPON = PREFIX + "check4OffLineCoupon" + SUFFIX

    }

    object SignUp {
        /**
         * MYSIGNUP resolves to "signUp/mySignUp.htm".
         */
        private const val PREFIX = "signUp/"

        /** 我的报名*/
        const val MYSIGNUP = PREFIX + "mySignUp" + SUFFIX
    }

    /**
     * 停车场APP接口
     */
    object Park {
        /**
         * Every constant appends SUFFIX; CREATEORDER resolves to "park/createOrder.htm".
         */
        private const val PREFIX = "park/"

        /** 添加车牌号*/
        const val ADDCARNUMBER = PREFIX + "addCarNumber" + SUFFIX
        /** 新增停车支付订单*/
        const val CREATEORDER = PREFIX + "createOrder" + SUFFIX
        /** 删除车牌号 */
        const val REMOVECARNUMBER = PREFIX + "removeCarNumber" + SUFFIX
        /** 管理车牌号 */
        const val MYCARS = PREFIX + "myCars" + SUFFIX
        /** 停车支付订单页面*/
        const val ORDERPAGE = PREFIX + "orderPage" + SUFFIX
        /** 安保人员端管理页 */
        const val SECURITYGUARDMANAGEPAGE = PREFIX + "securityGuardManagePage" + SUFFIX
        /** 查询停车支付订单 */
        const val QUERYORDER = PREFIX + "queryOrder" + SUFFIX
        /** 查询停车积分 */
        const val QUERYPOINT = PREFIX + "queryPoint" + SUFFIX
        /** 停车积分抵扣*/
        const val USEPOINT = PREFIX + "usePoint" + SUFFIX
        /** 使用门店优惠券*/
        const val USESTORECOUPON = PREFIX + "useStoreCoupon" + SUFFIX
        /** 查询门店优惠券 */
        const val QUERYSTORECOUPONS = PREFIX + "queryStoreCoupons" + SUFFIX

    }

    /**
     * 停车场APP预约接口
     */
    object ParkAppointment {

        /**
         * INFO resolves to "parkAppointment/info.htm", while Integral.INFO is "integral/info.htm".
         */
        private const val PREFIX = "parkAppointment/"

        /** 确认预约 */
        const val CONFIRMAPPOINT = PREFIX + "confirmAppoint" + SUFFIX

        /** 预约情况列表 */
        const val FINDLIST = PREFIX + "findList" + SUFFIX

        /** 预约申请情况 */
        const val INFO = PREFIX + "info" + SUFFIX

        /** 取消预约 */
        const val CANCELAPPOINT = PREFIX + "cancelAppoint" + SUFFIX

    }

    /**
     * 评论相关
     */
    object Comment {

        /**
         * ADD resolves to "comment/add.htm" and VIEW to "comment/view.htm".
         */
        private const val PREFIX = "comment/"

        /** 添加评论 */
        const val ADD = PREFIX + "add" + SUFFIX

        /** 评论列表 */
        const val VIEW = PREFIX + "view" + SUFFIX

    }

    /**
     * 优惠券组
     */
    object OffCouponGroup {

        /**
         * DETAIL resolves to "offCouponGroup/detail.htm".
         */
        private const val PREFIX = "offCouponGroup/"

        /**
         * 获取优惠券组详情
         */
        const val DETAIL = PREFIX + "detail" + SUFFIX

    }

    /**
     * 优惠券相关
     */
    object OffCoupon {

        /**
         * Each value adds an "order/" segment after this prefix.
         */
        private const val PREFIX = "offCoupon/"

        /**
         * Resolves to "offCoupon/order/create.htm".
         */
        const val ORDERCREATE = PREFIX + "order/create" + SUFFIX

        /**
         * Resolves to "offCoupon/order/detail.htm".
         */
        const val OFFCOUPONORDERDETAIL = PREFIX + "order/detail" + SUFFIX

        /**
         * Resolves to "offCoupon/order/applyRefund.htm".
         */
        const val OFFCOUPONORDERAPPLYREFUND = PREFIX + "order/applyRefund" + SUFFIX

        /**
         * Resolves to "offCoupon/order/findOffCouponPurchaseHistory.htm".
         */
        const val FINDOFFCOUPONPURCHASEHISTORY = PREFIX + "order/findOffCouponPurchaseHistory" + SUFFIX

        /**
         * Camel-cased; resolves to "offCoupon/order/getBySn.htm".
         */
        const val getBySn = PREFIX + "order/getBySn" + SUFFIX
    }

    /**
     * 行政卡相关
     */
    object Advance {

        /**
         * QUERYBALANCE resolves to "advance/queryBalance.htm".
         */
        private const val PREFIX = "advance/"

        /**
         * 根据ERP部门Id查询行政卡
         */
        const val QUERYBYERPDEPTID = PREFIX + "queryByErpDeptId" + SUFFIX

        /**
         *  行政卡余额查询
         */
        const val QUERYBALANCE = PREFIX + "queryBalance" + SUFFIX

        /**
         *  行政卡使用记录
         */
        const val QUERYADVANCEUSEHISTORY = PREFIX + "queryAdvanceUseHistory" + SUFFIX

        /**
         *   申请行政卡订单
         */
        const val CREATEADVANCEORDER = PREFIX + "createAdvanceOrder" + SUFFIX

        /**
         *   申请行政卡记录
         */
        const val QUERYADVANCEORDERHISTORY = PREFIX + "queryAdvanceOrderHistory" + SUFFIX

        /**
         *   申请退款
         */
        const val CREATEADVANCEBACKORDER = PREFIX + "createAdvanceBackOrder" + SUFFIX

        /**
         *   申请退款记录
         */
        const val QUERYADVANCEBACKORDERHISTORY = PREFIX + "queryAdvanceBackOrderHistory" + SUFFIX

        /**
         * 扫描二维码领取
         */
        const val SCANQRCODE = PREFIX + "scanQrcode" + SUFFIX

    }

    /**
     * 鄂尔多斯行政卡
     */
    object ExCard {

        private const val PREFIX = "exCard/"

        /**
         * Resolves to "exCard/verifyIdentity.htm".
         */
        const val VERIFYIDENTITY = PREFIX + "verifyIdentity" + SUFFIX
    }

    /**
     * OffLineIntegral 鄂尔多斯线下积分
     */
    object OffIntegral {

        /**
         * FINDSTOREINFO resolves to "offIntegral/findStoreInfo.htm".
         */
        private const val PREFIX = "offIntegral/"

        /**
         * 积分兑换记录
         */
        const val FINDEXCHANGERECORDLIST = PREFIX + "findExchangeRecordList" + SUFFIX

        /**
         * 积分兑换门店列表
         */
        const val FINDSTOREINFO = PREFIX + "findStoreInfo" + SUFFIX

        /**
         * 积分兑换
         */
        const val UPLOADSUBMIT = PREFIX + "uploadSubmit" + SUFFIX

    }

    /** VIPVD接口部分 */
    object VIPVD {

        /**
         * VIPORDERDETAIL alone skips SUFFIX, giving "vipvd/vipOrderDetail"; the other three end in
         * ".htm", e.g. PAY is "vipvd/pay.htm".
         */
        private const val PREFIX = "vipvd/"

        /** 获取默认地址 */
        const val DEFAULTADDRESS = PREFIX + "defaultAddress" + SUFFIX

        /** 拼接支付的url */
        const val PAY = PREFIX + "pay" + SUFFIX

        /** 查询订单详情 */
        const val VIPORDERDETAIL = PREFIX + "vipOrderDetail"

        /** 查询vip会员订单列表 */
        const val LISTVIPORDERS = PREFIX + "listVipOrders" + SUFFIX
    }

    /**
     * All three paths under "vipOrder/" append SUFFIX.
     */
    object VipOrder {

        private const val PREFIX = "vipOrder/"

        /**
         * Resolves to "vipOrder/list.htm".
         */
        const val LIST = PREFIX + "list" +SUFFIX

        /**
         * Resolves to "vipOrder/scanDeliveryCodeInfo.htm", next to Order.SCANDELIVERYCODEINFO,
         * "order/scanDeliveryCodeInfo.htm".
         */
        const val SCANDELIVERYCODEINFO = PREFIX + "scanDeliveryCodeInfo" + SUFFIX

        /**
         * Resolves to "vipOrder/confirmReceipt.htm".
         */
        const val CONFIRMRECEIPT = PREFIX + "confirmReceipt" + SUFFIX
    }

    object Scan {
        private const val PREFIX = "qrCodeScan/"
        /**
         * The object name and prefix differ; SCAN resolves to "qrCodeScan/scan.htm".
         */
        const val SCAN = PREFIX + "scan" + SUFFIX

    }

    /**
     * 小美接口
     */
    object Xiaomei {
        /**
         * The prefix starts with a capital letter, and every constant appends SUFFIX, so ASK
         * resolves to "XiaomeiCallVideoRecord/ask.htm".
         */
        private const val PREFIX = "XiaomeiCallVideoRecord/"

        const val ASK = PREFIX + "ask" + SUFFIX
        const val isLogin = PREFIX + "isLogin" + SUFFIX
        const val loginCallBack = PREFIX + "loginCallBack" + SUFFIX
        const val checkTime = PREFIX + "checkTime" + SUFFIX
        const val getParams = PREFIX + "getParams" + SUFFIX
        const val isAnswered = PREFIX + "isAnswered" + SUFFIX
        const val getStatus = PREFIX + "getStatus" + SUFFIX
        const val getImAccount = PREFIX + "getImAccount" + SUFFIX
        const val joinRoom = PREFIX + "joinRoom" + SUFFIX
        const val cancelAsk = PREFIX + "cancelAsk" + SUFFIX
        const val onAbort = PREFIX + "onAbort" + SUFFIX
        const val waitNums = PREFIX + "waitNums" + SUFFIX
        const val comment = PREFIX + "comment" + SUFFIX
        const val addDeptPv = PREFIX + "addDeptPv" + SUFFIX
        /**
         * The value keeps the spelling "addGoodsPgaePv", giving
         * "XiaomeiCallVideoRecord/addGoodsPgaePv.htm".
         */
        const val addGoodsPgaePv = PREFIX + "addGoodsPgaePv" + SUFFIX
        /**
         * The constant name and segment differ: the value is
         * "XiaomeiCallVideoRecord/getRoomCustomers.htm".
         */
        const val getRoomMembers = PREFIX + "getRoomCustomers" + SUFFIX
        const val getMasterIm = PREFIX + "getMasterIm" + SUFFIX
    }

    object XiaomeiVideoAppointment {
        /**
         * No constant here appends SUFFIX, so VIDEOAPPOINTMENTLIST is
         * "XiaomeiVideoAppointment/videoAppointmentList".
         */
        private const val PREFIX = "XiaomeiVideoAppointment/"

        const val VIDEOAPPOINTMENTLIST = PREFIX + "videoAppointmentList"

        /** 预约时间列表  */
        const val appointmentDateList = PREFIX + "appointmentDateList"

        const val ADDVIDEOAPPOINTMENT = PREFIX + "addVideoAppointment"

        const val CANCELVIDEOAPPOINTMENT = PREFIX + "cancelVideoAppointment"
        /**
         * Resolves to "XiaomeiVideoAppointment/findAppointmentList".
         */
        const val findAppointmentList = PREFIX + "findAppointmentList"
        /**
         * Resolves to "XiaomeiVideoAppointment/findMonthList".
         */
        const val findMonthList = PREFIX + "findMonthList"
    }

    /**
     * 小美tab
     */
    object xiaomeiTab {
        /**
         * These three write ".htm" as a literal instead of using SUFFIX, so changing SUFFIX leaves
         * them as they are, e.g. "xiaomeiTab/getTabList.htm".
         */
        private const val PREFIX = "xiaomeiTab/"
        const val getTabList = PREFIX + "getTabList.htm"
        const val getGoodsList = PREFIX + "getGoodsList.htm"
        const val getPromsEffect = PREFIX + "getPromsEffect.htm"
    }

    object ocr {
        private const val PREFIX = "ocr/"
        /**
         * Uses the same literal ".htm", giving "ocr/identityAuthenticate.htm".
         */
        const val identityAuthenticate = PREFIX + "identityAuthenticate.htm"
    }

    object customerAuth {
        private const val PREFIX = "customerAuth/"
        /**
         * Built with a literal ".htm", giving "customerAuth/add.htm".
         */
        const val add = PREFIX + "add.htm"
    }

    object helpCross {
        private const val PREFIX = "helpCross/"
        /**
         * Has no extension: the value is "helpCross/detail".
         */
        const val detail = PREFIX + "detail"
    }

    /**
     * Has no PREFIX; each value is a full literal with its own first segment and a literal ".htm",
     * e.g. vrInfo is "vr/info.htm".
     */
    object xiaoshe {
        const val vrInfo = "vr/info.htm"
        const val brandInfo = "brand/info.htm"
        const val storeCategoryHot = "storeCategoryHot/findList.htm"
        const val ticketList = "entranceTicketCode/list.htm"
        /**
         * The value sits under its own "pointGiftOrder/" segment, not under Order or VipOrder.
         */
        const val giftCodeInfo = "pointGiftOrder/scanDeliveryCodeInfo.htm"
    }

    object Version {

        /**
         * UPDATE resolves to "version/update.htm".
         */
        private const val PREFIX = "version/"

        /**
         * 查询新版本
         */
        const val UPDATE = PREFIX + "update" + SUFFIX
    }

    /**
     * Declared last but usable in every nested object above, because const vals are compile-time
     * constants resolved regardless of textual order. Changing it alters every value built with
     * SUFFIX, but not those that omit it or spell ".htm" literally. Since the values are inlined,
     * code in other modules that uses these constants must be recompiled to see a change.
     */
    const val SUFFIX = ".htm"
}
