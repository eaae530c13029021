// Stand-in for XPopup (not served): asAttachList's popup, a list of texts (with optional icons)
// just below the builder's atView.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentBox.addView(ListRows.build(this, null, data, iconIds, listener));
    }
}
