package com.priderex.caesar.sdk;

/**
 * 回调信息：状态码（见ErrorCode）和消息内容，成功时消息为服务器返回的数据。
 */
public class PriderexDidMessage {

    private int status;

    private String message;

    public PriderexDidMessage() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "status:" + status + ",message:" + message;
    }
}
