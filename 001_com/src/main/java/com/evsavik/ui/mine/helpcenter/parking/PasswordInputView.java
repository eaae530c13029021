package com.evsavik.ui.mine.helpcenter.parking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 车牌号输入框: an edit field of at most 8 characters (7 for a plate, the 8th for a new-energy
 * plate), each drawn in its own box.
 */
public class PasswordInputView extends EditText {
    private static final int MAX_LENGTH = 8;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setSingleLine(true);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2f);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = (float) getWidth() / MAX_LENGTH;
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        CharSequence text = getText();
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = i * boxWidth;
            canvas.drawRect(left + 4, 4, left + boxWidth - 4, getHeight() - 4, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, left + boxWidth / 2, baseline, textPaint);
            }
        }
    }
}
