package com.huawei.rtc.models;

/**
 * 网络带宽类
 */
public class HRTCNetworkBandwidth {
    /**
     * Starts at 0. No unit or range is enforced here.
     */
    private int bandwidthParam;

    /**
     * 获取带宽值
     * @return 带宽值
     */
    public int getBandwidthParam() {
        return bandwidthParam;
    }

    /**
     * 指定带宽值
     * @param bandwidthParam 带宽值
     */
    public void setBandwidthParam(int bandwidthParam) {
        this.bandwidthParam = bandwidthParam;
    }
}
