// Stand-in for XPopup (not served): a popup drawn as a full-size layer over the activity's content.
// show() adds it (inflating getImplLayoutId() into its box and calling onCreate() the first time),
// dismiss() removes it and calls onDismiss(); a tap on the shade or the back key dismisses it when
// the options allow. Subclasses place the box (centre, bottom, side, below a view).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout implements androidx.lifecycle.LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    /** As XPopup's popups are: a lifecycle owner (popups observe events with themselves), resumed once shown. */
    private final androidx.lifecycle.LifecycleRegistry lifecycle = new androidx.lifecycle.LifecycleRegistry(this);
    /** The box that holds the popup's own layout. */
    protected FrameLayout contentBox;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The popup's own layout; 0 when a subclass builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its layout is inflated. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Where the box sits in the layer. */
    protected abstract FrameLayout.LayoutParams boxLayoutParams();

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("a popup is shown over an activity: build it with an activity context");
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        lifecycle.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
        if (!created) {
            contentBox = new MaxHeightBox(getContext());
            contentBox.setClickable(true);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, true);
            }
            addView(contentBox, boxLayoutParams());
            created = true;
            onCreate();
        } else {
            contentBox.setLayoutParams(boxLayoutParams());
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, layerLayoutParams(host));
        showing = true;
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText edit = firstEditText(contentBox);
            if (edit != null) {
                edit.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    /** The layer covers the whole content area unless a subclass narrows it. */
    protected FrameLayout.LayoutParams layerLayoutParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Dismisses, closing the soft keyboard first. */
    public void smartDismiss() {
        dismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the layer fell outside the box (the box takes its own touches).
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && popupInfo.dismissOnBackPressed) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The bounds of a view relative to the content area the popups are added to: {left, top, right, bottom}. */
    protected int[] boundsInHost(View view) {
        int[] at = new int[2];
        int[] host = new int[2];
        view.getLocationInWindow(at);
        Activity activity = findActivity(getContext());
        activity.findViewById(android.R.id.content).getLocationInWindow(host);
        int left = at[0] - host[0];
        int top = at[1] - host[1];
        return new int[]{left, top, left + view.getWidth(), top + view.getHeight()};
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The box, no taller than popupInfo.maxHeight when that is set. */
    private class MaxHeightBox extends FrameLayout {
        MaxHeightBox(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = popupInfo.maxHeight;
            if (max > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int limit = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
