package com.huawei.rtc.utils;

/**
 * 美颜属性设置
 */
public class HRTBeautyOptions {
    /*磨皮强度*/
    public float buffingLevel;
    /*肤色程度*/
    public float complexionAlpha;
}
