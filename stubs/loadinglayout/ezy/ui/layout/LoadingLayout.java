// Stand-in for LoadingLayout (ezy.ui.layout, not served): a frame that shows one of four states over
// the same place: its own children (content), a spinning wheel (loading), an empty page (the layout
// given to setEmpty, or the empty text) and an error page (the error text and a retry button that
// calls the retry listener). It starts on the content.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;
    private int emptyLayoutId;
    private CharSequence emptyText = "";
    private CharSequence errorText = "";
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout setEmpty(int layoutId) {
        if (emptyLayoutId != layoutId) {
            emptyLayoutId = layoutId;
            boolean shown = emptyView != null && emptyView.getVisibility() == VISIBLE;
            if (emptyView != null) removeView(emptyView);
            emptyView = null;
            if (shown) showEmpty();
        }
        return this;
    }

    public LoadingLayout setEmptyText(CharSequence text) {
        emptyText = text;
        if (emptyView instanceof TextView) ((TextView) emptyView).setText(text);
        return this;
    }

    public LoadingLayout setErrorText(CharSequence text) {
        errorText = text;
        if (errorView != null) ((TextView) errorView.findViewWithTag("error_text")).setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            if (emptyLayoutId != 0) {
                emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
            } else {
                emptyView = centredText(emptyText);
            }
            addView(emptyView);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            TextView text = centredText(errorText);
            text.setTag("error_text");
            column.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Button retry = new Button(getContext());
            retry.setText("重试");
            retry.setOnClickListener(v -> {
                if (retryListener != null) retryListener.onClick(v);
            });
            column.addView(retry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            errorView = column;
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(errorView);
    }

    private TextView centredText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#999999"));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows one state view, or the content (every other child) when it is null, and hides the rest. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            boolean isState = view == loadingView || view == emptyView || view == errorView;
            view.setVisibility((isState ? view == state : state == null) ? VISIBLE : GONE);
        }
    }
}
