// Stand-in for ZXingLite's FrontLightMode: when the scanner turns the torch on.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
