package com.evsavik.ui.order.express.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 物流轨迹文字：文字中的电话、邮箱和网址可点击，点击交给 OnLinkClickListener。
 */
public class LinkTextView extends AppCompatTextView {
    /** 手机号或带区号的座机号（如 95338、0755-83765566、13800138000） */
    private static final Pattern TEL = Pattern.compile("(?<!\\d)(1\\d{10}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}|95\\d{3,5})(?!\\d)");

    private OnLinkClickListener mOnLinkClickListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        boolean found = addLinks(spannable, Patterns.EMAIL_ADDRESS, 0);
        found |= addLinks(spannable, Patterns.WEB_URL, 1);
        found |= addLinks(spannable, TEL, 2);
        if (found) {
            setMovementMethod(LinkMovementMethod.getInstance());
            super.setText(spannable, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }

    /** kind：0 邮箱，1 网址，2 电话；已被前面规则占用的文字不再重复标记 */
    private boolean addLinks(SpannableString spannable, Pattern pattern, final int kind) {
        boolean found = false;
        Matcher m = pattern.matcher(spannable);
        while (m.find()) {
            if (spannable.getSpans(m.start(), m.end(), ClickableSpan.class).length > 0) {
                continue;
            }
            final String link = m.group();
            if (kind == 1 && !link.contains(".")) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mOnLinkClickListener == null) {
                        return;
                    }
                    if (kind == 0) {
                        mOnLinkClickListener.onMailLinkClick(link);
                    } else if (kind == 1) {
                        mOnLinkClickListener.onWebUrlLinkClick(link);
                    } else {
                        mOnLinkClickListener.onTelLinkClick(link);
                    }
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        return found;
    }

    public interface OnLinkClickListener {
        void onMailLinkClick(String mailAddress);

        void onTelLinkClick(String phoneNumber);

        void onWebUrlLinkClick(String webUrl);
    }
}
