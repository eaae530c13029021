/*
 * Forwards account calls to UserApi with their arguments in the same order: password and
 * verification-code login, WeChat login, mobile lookup and verification, code sending, password
 * reset, logout, version check, device number generation and share info. BaseResponse results are
 * built with buildObservable, and plain BaseBean or bean results with buildCustomObservable.
 * Several login calls carry deviceNo and appType, which the repository does not supply, so callers
 * must pass them.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.UserApi
import com.evsavik.model.network.domain.response.user.DeviceNoBean
import com.evsavik.model.network.domain.response.user.GetMobBean
import com.evsavik.model.network.domain.response.user.ShareInfo
import com.evsavik.model.network.domain.response.user.UsrInfoEntity
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.model.network.domain.response.user.WechatCheckBean
import com.evsavik.model.network.domain.response.user.ZhichiBean
import com.evsavik.model.network.domain.response.version.VersionBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class UserRepository : BaseRepository<UserApi>(), UserApi {
    /**
     * login and loginByVerificationCode declare no return type, so Kotlin infers it from
     * buildObservable. That inferred type has to stay compatible with what UserApi declares, or
     * the override stops compiling.
     */
    override fun login(username: String, password: String, deviceNo: String, appType: String) = buildObservable(api.login(username, password, deviceNo, appType))

    override fun loginByVerificationCode(phone: String, code: String, deviceNo: String, appType: String, areaAddress: String) = buildObservable(api.loginByVerificationCode(phone, code, deviceNo, appType, areaAddress))

    override fun getZhiChi(storeId: Int): Observable<ZhichiBean> = buildCustomObservable(api.getZhiChi(storeId))

    override fun getMobile(accessCode: String, appType: String): Observable<BaseResponse<GetMobBean>> = buildObservable(api.getMobile(accessCode, appType))

    override fun verifyMobile(accessCode: String, phone: String, deviceNo: String, appType: String): Observable<BaseResponse<UsrInfoEntity>> = buildObservable(api.verifyMobile(accessCode, phone, deviceNo, appType))

    override fun getValidateCode(phone: String): Observable<BaseBean> = buildCustomObservable(api.getValidateCode(phone))

    override fun sendVerificationCode(phone: String): Observable<BaseBean> = buildCustomObservable(api.sendVerificationCode(phone))

    override fun findPsw(phone: String, password: String, code: String): Observable<BaseBean> = buildCustomObservable(api.findPsw(phone, password, code))

    override fun logout(): Observable<BaseBean> = buildCustomObservable(api.logout())

    override fun verupgrade(ostype: String, appver: String): Observable<VersionBean> = buildCustomObservable(api.verupgrade(ostype, appver))

    /**
     * weChatAuthorizedLogin and wechatLogin are separate calls, and nothing here carries data from
     * the first result into the second. The caller supplies unionId and the other values to
     * wechatLogin itself.
     */
    override fun weChatAuthorizedLogin(code: String, appType: String, deviceNo: String): Observable<BaseResponse<WechatCheckBean>> = buildObservable(api.weChatAuthorizedLogin(code, appType, deviceNo))

    override fun wechatLogin(phone: String, code: String, appType: String, deviceNo: String, unionId: String, areaAddress: String): Observable<BaseResponse<WeChatLoginBean>> = buildObservable(api.wechatLogin(phone, code, appType, deviceNo, unionId, areaAddress))

    override fun generateDeviceNo(): Observable<BaseResponse<DeviceNoBean>> = buildObservable(api.generateDeviceNo())

    override fun goodsShare(goodsId: String): Observable<BaseResponse<ShareInfo>> = buildObservable(api.goodsShare(goodsId))

    override fun pageTmplShare(pageId: String): Observable<BaseResponse<ShareInfo>> = buildObservable(api.pageTmplShare(pageId))


}
