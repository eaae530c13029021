// Stand-in for MZBannerView (not served): a paged banner (ViewPager) whose pages the holders make
// and bind, with a row of dots marking the current page, turning to the next page every few
// seconds once started, and telling the click listener which page was tapped.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {
    private static final int DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> pages = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> creator;
    private BannerPageClickListener clickListener;
    private int unselectedRes;
    private int selectedRes;
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!playing || pages.size() < 2) return;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            handler.postDelayed(this, DELAY);
        }
    };

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicators, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        indicators.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unselected, int selected) {
        unselectedRes = unselected;
        selectedRes = selected;
        buildIndicators();
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    public void setPages(List<? extends T> data, MZHolderCreator<? extends MZViewHolder<T>> holderCreator) {
        pages.clear();
        if (data != null) pages.addAll(data);
        creator = holderCreator;
        pager.setAdapter(new Pages());
        buildIndicators();
        if (playing) restart();
    }

    /** Starts turning the pages. */
    public void start() {
        playing = true;
        restart();
    }

    private void restart() {
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) restart();
    }

    private void buildIndicators() {
        indicators.removeAllViews();
        if (unselectedRes == 0) return;
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicators.addView(dot);
        }
        markIndicator(pager.getCurrentItem());
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i)).setImageResource(i == position ? selectedRes : unselectedRes);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onPageClick(v, position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
