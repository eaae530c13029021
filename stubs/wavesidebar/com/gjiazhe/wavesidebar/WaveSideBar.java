// Stand-in for WaveSideBar (not served): a column of index letters; touching or sliding over a
// letter (or clicking it) tells the listener which index was picked.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WaveSideBar extends LinearLayout {
    private OnSelectIndexItemListener listener;
    private int selected = -1;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndexItems(String... indexItems) {
        removeAllViews();
        selected = -1;
        for (int i = 0; i < indexItems.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(indexItems[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.setTextColor(Color.parseColor("#666666"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> select(position));
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        }
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                    if (i != selected) select(i);
                    break;
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
        }
        return true;
    }

    private void select(int position) {
        selected = position;
        if (listener != null) {
            listener.onSelectIndexItem(((TextView) getChildAt(position)).getText().toString());
        }
    }
}
