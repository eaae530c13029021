// Stand-in for XPopup (not served): the options XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public boolean isDarkTheme = false;
    public boolean autoOpenSoftInput = false;
    public int maxHeight = 0;
    public View atView;
    public PopupPosition popupPosition;
}
