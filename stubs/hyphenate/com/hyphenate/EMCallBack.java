// Stand-in for Hyphenate (Easemob) IM's EMCallBack: the outcome of one send.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
