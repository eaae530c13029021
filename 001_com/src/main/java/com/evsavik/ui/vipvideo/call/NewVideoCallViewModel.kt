/*
 * Runs the network requests behind a video-call screen: room access and membership, login by code
 * or WeChat, cart, member card, default address and payment. Each of the nineteen request methods
 * creates a fresh repository, binds the stream to this view model with AutoDispose, and in its
 * success callback checks the response code. On success it executes the matching BindingCommand
 * field with the payload or the whole response; otherwise it sends the code and message to msg.
 * The screen must assign the commands before it calls these methods, and only pay handles stream
 * errors.
 */
package com.evsavik.ui.vipvideo.call

import android.app.Application

import com.evsavik.model.network.domain.response.cart.AddLiveCart
import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.user.UsrInfoEntity
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.model.network.domain.response.user.WechatCheckBean
import com.evsavik.model.network.domain.response.vip.MasterImBean
import com.evsavik.model.network.domain.response.vip.ServiceInfoBean
import com.evsavik.model.network.domain.response.vip.VipAddressBean
import com.evsavik.model.network.domain.response.xiaomei.InviteBean
import com.evsavik.model.network.domain.response.xiaomei.IsLoginBean
import com.evsavik.model.network.domain.response.xiaomei.RoomMembersBean
import com.evsavik.model.repository.CartRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.UserRepository
import com.evsavik.model.repository.VipCustomerRepository
import com.evsavik.model.repository.VipVdRepository
import com.evsavik.model.repository.XiaomeiRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import okhttp3.RequestBody

/**
 * Passing this to AutoDispose.autoDisposable makes the view model the scope provider, so results
 * that arrive after that scope ends are not delivered.
 */
class NewVideoCallViewModel(application: Application) : BaseViewModel(application) {

    /**
     * These lateinit commands are the only way results reach the screen; if a response arrives
     * before its command is assigned, reading the field throws
     * UninitializedPropertyAccessException inside the subscriber.
     */
    lateinit var isLoginBackCommand: BindingCommand<IsLoginBean>
    lateinit var checkRoomCommand: BindingCommand<InviteBean>
    lateinit var roomMemberCommand: BindingCommand<RoomMembersBean>
    /**
     * Shared failure channel for every request: it receives the server code as a string plus its
     * message, and message!! throws when a non-zero response has no message.
     */
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var payCommand: BindingCommand<PayKeyBean>
    lateinit var addCartCommand: BindingCommand<AddLiveCart>
    lateinit var cartNumCommand: BindingCommand<CartListBean>
    lateinit var cartDataCommand: BindingCommand<CartListBean>
    lateinit var buyNowCommand: BindingCommand<OrderPayBean>
    lateinit var showCardCommand: BindingCommand<ShowCardBean>
    /**
     * Commands typed BaseBean or Any receive the whole response rather than its data field,
     * because their calls have no payload the screen needs.
     */
    lateinit var onAbortCallBackCommand: BindingCommand<BaseBean>
    lateinit var masterImCommand: BindingCommand<MasterImBean>
    lateinit var loginCallBackCommand: BindingCommand<Any>
    lateinit var serviceInfoCommand: BindingCommand<ServiceInfoBean>
    lateinit var wechatCheckCommand: BindingCommand<WechatCheckBean>
    lateinit var wechatLoginCommand: BindingCommand<WeChatLoginBean>
    /**
     * Both sendVerificationCode and answer execute this command, so a single handler receives the
     * results of both requests.
     */
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var leaveCommand: BindingCommand<BaseBean>
    lateinit var addressCommand: BindingCommand<VipAddressBean>
    lateinit var loginCommand: BindingCommand<UsrInfoEntity>

    /**
     * 检查是否能聊天
     */
    fun checkRoom(roomNo: String) {
        // A new repository is created on every call, so nothing is cached between calls or shared
        // across them.
        XiaomeiRepository()
            .joinRoom(roomNo)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // A code of 0 means success, and only the data field is forwarded; any other code,
                // for example 401, reaches msg as MessageBean("401", message).
                if (it.code == 0) checkRoomCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 查询是否已登录
     */
    fun isLogin(recordId: String) {
        XiaomeiRepository()
            .isLogin(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) isLoginBackCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 获取主播IM信息
     */
    fun getMasterIm(recordId: String) {
        XiaomeiRepository()
            .getMasterIm(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) masterImCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 取消连接
     */
    fun onAbort(recordId: String) {
        XiaomeiRepository()
            .onAbort(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Executes the command with the whole response rather than it.data, matching the
                // BaseBean type of onAbortCallBackCommand.
                if (it.code == 0) onAbortCallBackCommand.execute(it) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 展示会员卡
     */
    fun showCard(storeId: Int) {
        CustomerCardRepository().showCard(storeId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) showCardCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 立即购买
     */
    fun buyNow(body: RequestBody) {
        // Unlike the room and login calls, this request chains bindLoading and bindRefresh(false)
        // before it binds to the scope.
        CartRepository()
            .balanceNow(body)
            .bindLoading()
            .bindRefresh(false)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) buyNowCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
                // Runs after either branch, so it also runs when the server returns a failure
                // code; it is skipped when the stream errors, because that callback is empty.
                showSuccess()
            }, {
            })
    }
    /**
     * 获取购物车列表
     */
    fun getList() {
        // The current time in milliseconds is sent with each request, so two calls made one
        // millisecond apart send different values.
        CartRepository().cartList(System.currentTimeMillis())
            .bindLoading()
            .bindRefresh(false)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) cartDataCommand.execute(it.data) else msg.execute(
                    MessageBean(
                        it.code.toString(),
                        it.message!!
                    )
                )
                showSuccess()
            }, {
            })
    }

    /**
     * 获取购物车数量
     */
    fun getCartNum() {
        // Issues the same cartList request as getList; the only difference is that the result goes
        // to cartNumCommand instead of cartDataCommand.
        CartRepository()
            .cartList(System.currentTimeMillis())
            .bindLoading()
            .bindRefresh(false)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    cartNumCommand.execute(it.data)
                } else {
                    msg.execute(MessageBean(it.code.toString(), it.message!!))
                }
                showSuccess()
            }, {

            })
    }

    /**
     * 加入购物车
     */
    fun addCart(body: RequestBody) {
        CartRepository()
            .addBatch(body)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) addCartCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {

            })
    }


    /**
     * 获取房间内用户/主播
     */
    fun getRoomMember(roomNo: String) {
        XiaomeiRepository().getRoomMembers(roomNo)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // The room-member payload is forwarded only on code 0; failures go through msg
                // like every other request.
                if (it.code == 0) roomMemberCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 登录回调
     */
    fun loginCallBack(recordId: String) {
        XiaomeiRepository().loginCallBack(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Forwards the whole response, since loginCallBackCommand is typed Any.
                if (it.code == 0) loginCallBackCommand.execute(it) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {

            })
    }

    /**
     * 发送验证码
     */
    fun sendVerificationCode(phone: String) {
        UserRepository().sendVerificationCode(phone)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Success delivers the whole response to baseCommand, the same command answer
                // uses.
                if (it.code == 0) baseCommand.execute(it) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {

            })
    }


    /**
     * 登录/注册
     */
    fun login(phone: String, code: String) {
        val userRepository = UserRepository()
        // The device number is read from the key-value store under "deviceNo" and sent with the
        // fixed platform string "android" and an empty final argument.
        val deviceNo = getKv().decodeString("deviceNo")
        userRepository.loginByVerificationCode(phone, code, deviceNo, "android", "")
            .bindLoading()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    // User data is stored before loginCommand runs, so the screen's handler can
                    // already read the new token and profile from the store.
                    updateUserInfo(it.data as UsrInfoEntity)
                    loginCommand.execute(it.data)
                } else {
                    msg.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {
            })
    }


    /**
     * 微信授权登录
     */
    fun weChatAuthorizedLogin(
        code: String,
        appType: String,
        deviceNo: String
    ) {
        UserRepository().weChatAuthorizedLogin(
            code,
            appType,
            deviceNo
        )
            .bindLoading()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Success goes to wechatCheckCommand, and nothing is stored here; saving the
                // user's data is left to whichever code handles that command.
                if (it.code == 0) wechatCheckCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 更新登录信息
     */
    fun updateUserInfo(data: UsrInfoEntity) {
        // Writes seven values to the key-value store and overwrites earlier values; headPic is
        // saved under "headImg" and exCustomer under "isExCustomer", so readers must use those
        // keys.
        getKv().encode(
            "token",
            data.token
        )
        getKv().encode(
            "customerId",
            data.customerId
        )
        getKv().encode(
            "nickName",
            data.nickName
        )
        getKv().encode(
            "userName",
            data.userName
        )
        getKv().encode(
            "headImg",
            data.headPic
        )
        getKv().encode(
            "phone",
            data.phone
        )
        getKv().encode(
            "isExCustomer",
            data.exCustomer
        )
    }

    /**
     * 微信登录绑定手机号
     */
    fun wechatLogin(
        phone: String,
        code: String,
        appType: String,
        deviceNo: String,
        unionId: String,
        areaAddress: String
    ) {
        UserRepository()
            .wechatLogin(
                phone,
                code,
                appType,
                deviceNo,
                unionId,
                areaAddress
            )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Success here forwards the login payload to wechatLoginCommand but does not call
                // updateUserInfo, unlike login.
                if (it.code == 0) wechatLoginCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 开始会话
     */
    fun answer(recordId: String) {
        VipCustomerRepository().answer(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Shares baseCommand with sendVerificationCode and passes the whole response.
                if (it.code == 0) baseCommand.execute(it) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 结束会话
     */
    fun leave(recordId: String) {
        VipCustomerRepository().leave(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Passes the whole response to leaveCommand on code 0.
                if (it.code == 0) leaveCommand.execute(it) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
            })
    }

    /**
     * 获取客服信息
     */
    fun serviceInfo(imUsername: String) {
        VipCustomerRepository().serviceInfo(imUsername)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Forwards the service-info payload only on code 0.
                if (it.code == 0) serviceInfoCommand.execute(it.data) else msg.execute(
                    MessageBean(
                        it.code.toString(),
                        it.message!!
                    )
                )
            }, {

            })
    }
    /**
     * 获取默认地址
     */
    fun getAddress() {
        VipVdRepository()
            .defaultAddress()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // This response's code is compared with the string "0", not the integer 0 used
                // elsewhere, and the whole response goes to addressCommand rather than its data.
                if (it.code == "0") addressCommand.execute(it) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {

            })
    }
    /**
     * 支付
     */
    fun pay(
        addressId: String, storeId: String, deptId: String, amount: String, selfPick: Int
    ) {
        // The fixed string "android" is inserted between amount and selfPick, so the caller
        // supplies only five of the six arguments.
        VipVdRepository()
            .pay(
                addressId, storeId, deptId, amount, "android", selfPick
            )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) payCommand.execute(it.data) else msg.execute(
                    MessageBean(it.code.toString(), it.message!!)
                )
            }, {
                // Unlike every other method, stream errors are reported through msg with an empty
                // code and the throwable's message, or its toString() when that message is null.
                msg.execute(MessageBean("", it.message ?: it.toString()))
            })
    }

}
