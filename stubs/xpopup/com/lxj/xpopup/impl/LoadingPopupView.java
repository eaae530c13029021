// Stand-in for XPopup (not served): asLoading's popup, a spinning wheel on a dark rounded box in the
// middle of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ProgressBar wheel = new ProgressBar(getContext());
        int pad = ListRows.dp(getContext(), 20);
        wheel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC222222"));
        bg.setCornerRadius(ListRows.dp(getContext(), 8));
        wheel.setBackground(bg);
        contentBox.addView(wheel);
    }
}
