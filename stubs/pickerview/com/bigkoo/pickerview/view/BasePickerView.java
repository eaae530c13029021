// Stand-in for Android-PickerView 4.1.9 (not served): the picker's frame, a bar with 取消, the
// title and 确定 over a row of wheels, shown in a dialog (isDialog) or as a layer at the bottom of
// the activity's content; 确定 reports the picked value and closes, 取消 just closes.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout wheels;
    private final LinearLayout contentContainer;
    private final FrameLayout root;
    private Dialog mDialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        int pad = dp(12);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancel = barText("取消", options.cancelColor, pad);
        TextView title = barText(options.titleText, Color.BLACK, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", options.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) mPickerOptions.cancelListener.onClick(v);
            dismiss();
        });
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });

        root = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setContentView(root);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setOnDismissListener(d -> showing = false);
        } else {
            root.setBackgroundColor(Color.parseColor("#60000000"));
            root.setOnClickListener(v -> dismiss());
        }
    }

    /** Reports the picked value to the listener. */
    protected abstract void onSubmit(View v);

    public void show() {
        if (showing) return;
        showing = true;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        Activity activity = findActivity(context);
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(root, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** The dialog the picker is shown in; null unless built with isDialog(true). */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The box holding the bar and the wheels (its parent is a FrameLayout). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.contentTextSize, context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Puts the texts on a wheel (an empty list leaves the wheel blank) and selects one. */
    protected static void setItems(NumberPicker wheel, List<String> items, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.INVISIBLE);
            return;
        }
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(selected, items.size() - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private TextView barText(String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("a picker that is not a dialog is shown over an activity");
    }
}
