// Stand-in for XPopup (not served): a full-width popup that opens below the builder's atView; the
// shade covers only the part of the screen below that view, so the view stays visible and usable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams boxLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected FrameLayout.LayoutParams layerLayoutParams(ViewGroup host) {
        FrameLayout.LayoutParams params = super.layerLayoutParams(host);
        if (popupInfo.atView != null) {
            params.topMargin = boundsInHost(popupInfo.atView)[3];
        }
        return params;
    }
}
