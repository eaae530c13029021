package com.priderex.caesar.sdk.service;

/**
 * 后台任务完成时的通知。
 */
public interface JobListener {

    void jobFinished();
}
