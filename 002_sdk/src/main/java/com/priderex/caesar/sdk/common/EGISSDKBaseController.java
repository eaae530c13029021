package com.priderex.caesar.sdk.common;

/**
 * 请求控制器基类，定义服务器请求结果的回调。
 */
public abstract class EGISSDKBaseController {

    public interface ObtainListener {

        /**
         * @param message 服务器返回的数据
         */
        void obtainSucceed(String message);

        /**
         * @param statu 状态码，见ErrorCode
         * @param message 错误信息
         */
        void obtainFailed(int statu, String message);
    }
}
