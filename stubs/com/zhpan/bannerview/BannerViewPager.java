// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpanvip's BannerViewPager, not served): a ViewPager2
// whose pages the adapter binds from the list given to create(); with more than one page it loops
// endlessly and turns to the next page every 3 s while started and while the given lifecycle is resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Unlike the library, this stub does not pause the loop while the pager is being touched.
 */
public class BannerViewPager<T> extends RelativeLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private boolean looping;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public void create(List<T> data) {
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        resetCurrentItem();
        startLoop();
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null || list == null) {
            return;
        }
        stopLoop();
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        resetCurrentItem();
        startLoop();
    }

    public void startLoop() {
        if (!looping && adapter != null && adapter.getListSize() > 1) {
            looping = true;
            handler.postDelayed(turnPage, INTERVAL);
        }
    }

    public void stopLoop() {
        if (looping) {
            looping = false;
            handler.removeCallbacks(turnPage);
        }
    }

    // The loop starts in the middle of the endless item range, on the list's first element.
    private void resetCurrentItem() {
        int size = adapter.getListSize();
        int middle = size > 1 ? BaseBannerAdapter.MAX_VALUE / 2 - (BaseBannerAdapter.MAX_VALUE / 2) % size : 0;
        viewPager.setCurrentItem(middle, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
