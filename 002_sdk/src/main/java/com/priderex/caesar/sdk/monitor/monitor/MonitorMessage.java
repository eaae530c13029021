/*
 * Plain data holder passed to MonitorCallback implementations. MonitorHandler fills status, level
 * and desc from a response's JSON, or fills the detection flags and policy from a message Bundle,
 * depending on its type. toJsonString serializes the holder for callers.
 */
package com.priderex.caesar.sdk.monitor.monitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回调信息基础类
 *
 */
public class MonitorMessage {

    /** 返回码 */
    public int status;

    /** 消息信息 */
    public String desc;

    /** 风险等级 */
    public int level;

    /** 策略 */
    public String policy;

    /** response type*/
    public String type = "";

    /** 是否debug */
    public boolean isDebug = false;

    /** 是否SoHook */
    public boolean soHook = false;

    /** 是否DexHook */
    public boolean dexHook = false;

    /** 是否Hijack */
    public boolean isHijack = false;

    /** 是否RePackage */
    public boolean rePackage = false;

    /** 是否Proxy */
    public boolean isProxy = false;

    /** 是否ScreenShot */
    public boolean screenShot = false;

    /** 是否Accelerator */
    public boolean isAccelerator = false;

    /** 是否DeleteSp */
    public boolean isDeleteSp = false;


    /**
     * Writes the fields into one JSON object; a null desc or policy is dropped by JSONObject.put
     * rather than written as null. If a put fails, the result is the empty string rather than
     * partial JSON.
     */
    public String toJsonString() {
        String msg = "";
        JSONObject json = new JSONObject();
        try {
            json.put("status", this.status);
            json.put("level", this.level);
            json.put("desc", this.desc);
            json.put("policy", this.policy);
            json.put("type", this.type);
            json.put("isDebug", this.isDebug);
            json.put("soHook", this.soHook);
            json.put("dexHook", this.dexHook);
            json.put("isHijack", this.isHijack);
            json.put("rePackage", this.rePackage);
            json.put("isProxy", this.isProxy);
            json.put("screenShot", this.screenShot);
            json.put("isAccelerator", this.isAccelerator);
            msg = json.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return msg;
    };

}
