// Stand-in for ZXingLite's CaptureHelper: holds the scanner settings the app chains and hands a
// decoded text to the OnCaptureCallback. The camera is a device this stand-in has no driver for:
// no preview runs, so results come only from onResult (e.g. an image decoded by CodeUtils).
package com.king.zxing;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.king.zxing.camera.FrontLightMode;

import java.util.Collection;

public class CaptureHelper {
    private final Activity activity;
    private OnCaptureCallback onCaptureCallback;
    private boolean playBeep;
    private boolean vibrate;
    private boolean supportVerticalCode;
    private Collection<BarcodeFormat> decodeFormats;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;
    private float tooDarkLux;
    private float brightEnoughLux;
    private boolean continuousScan;
    private boolean supportLuminanceInvert;

    public CaptureHelper(Activity activity) {
        this.activity = activity;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        frontLightMode = mode;
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        this.tooDarkLux = tooDarkLux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        this.brightEnoughLux = brightEnoughLux;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public Collection<BarcodeFormat> getDecodeFormats() {
        return decodeFormats;
    }

    /**
     * One decoded text: the callback may take it; otherwise (and unless scanning goes on) the
     * activity returns it as its result and closes.
     */
    public void onResult(String result) {
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(result)) {
            return;
        }
        if (!continuousScan) {
            activity.setResult(Activity.RESULT_OK,
                    new android.content.Intent().putExtra(CaptureActivity.KEY_RESULT, result));
            activity.finish();
        }
    }
}
