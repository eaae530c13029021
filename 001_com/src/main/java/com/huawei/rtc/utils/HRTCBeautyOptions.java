/*
 * Two public float beauty settings: skin smoothing strength and complexion level.
 */
package com.huawei.rtc.utils;

public class HRTCBeautyOptions {
    /*磨皮强度*/
    public float buffingLevel;
    /*肤色程度*/
    public float complexionAlpha;
}
