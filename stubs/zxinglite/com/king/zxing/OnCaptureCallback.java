// Stand-in for ZXingLite's OnCaptureCallback: told each decoded text; true means it was handled.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
