// Stand-in for XPopup (not served): a popup whose box sits just below the builder's atView, lined up
// with its left edge (or at the top left when no view is given).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams boxLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        if (popupInfo.atView != null) {
            int[] bounds = boundsInHost(popupInfo.atView);
            params.leftMargin = bounds[0];
            params.topMargin = bounds[3];
        }
        return params;
    }
}
