// Stand-in for XPopup (not served): the Builder that collects a popup's options and makes the
// custom, list and loading popups, and the 1.x form XPopup.get(activity) that asks whether a popup
// is showing over that activity and dismisses it.
package com.lxj.xpopup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

public class XPopup {
    private final Activity activity;

    private XPopup(Activity activity) {
        this.activity = activity;
    }

    public static XPopup get(Context context) {
        return new XPopup(BasePopupView.findActivity(context));
    }

    /** Whether a popup is showing over the activity. */
    public boolean isShow() {
        return !showing().isEmpty();
    }

    /** Dismisses the popups showing over the activity. */
    public void dismiss() {
        for (BasePopupView popup : showing()) {
            popup.dismiss();
        }
    }

    private List<BasePopupView> showing() {
        List<BasePopupView> list = new ArrayList<>();
        if (activity == null) return list;
        ViewGroup host = activity.findViewById(android.R.id.content);
        for (int i = 0; host != null && i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child instanceof BasePopupView && ((BasePopupView) child).isShow()) {
                list.add((BasePopupView) child);
            }
        }
        return list;
    }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            info.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            info.isDarkTheme = isDarkTheme;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            info.maxHeight = maxHeight;
            return this;
        }

        public Builder atView(View atView) {
            info.atView = atView;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            info.autoOpenSoftInput = open;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public CenterListPopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            CenterListPopupView popup = new CenterListPopupView(context, title, data, listener);
            popup.popupInfo = info;
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            AttachListPopupView popup = new AttachListPopupView(context, data, iconIds, listener);
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.popupInfo = info;
            return popup;
        }
    }
}
