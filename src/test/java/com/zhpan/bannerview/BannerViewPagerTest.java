package com.zhpan.bannerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerViewPagerTest {
    // Binds each element into a text line and reports clicks on a page, as the app's BannerAdapter does.
    static class TextAdapter extends BaseBannerAdapter<String> {
        final List<String> clicked = new ArrayList<>();

        @Override
        protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
            // The app's page layout fills the pager, as ViewPager2 requires.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
            ((TextView) holder.itemView).setText(data);
            holder.itemView.setOnClickListener(v -> clicked.add(data));
        }

        @Override
        public int getLayoutId(int viewType) {
            return android.R.layout.simple_list_item_1;
        }
    }

    private ActivityController<ComponentActivity> controller;
    private BannerViewPager<String> banner;
    private TextAdapter adapter = new TextAdapter();

    private BannerViewPager<String> show(List<String> items) {
        controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        banner = new BannerViewPager<>(controller.get(), null);
        controller.get().setContentView(banner);
        banner.setAdapter(adapter).setLifecycleRegistry(controller.get().getLifecycle()).create(items);
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    private View currentPage() {
        ViewPager2 pager = (ViewPager2) banner.getChildAt(0);
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        return list.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    private String afterSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return ((TextView) currentPage()).getText().toString();
    }

    @Test
    public void pagesLoopEveryThreeSecondsWhileStartedAndResumed() {
        show(Arrays.asList("a", "b", "c"));
        assertEquals("a", afterSeconds(0));
        assertEquals("b", afterSeconds(3));
        assertEquals("a", afterSeconds(6));
        banner.stopLoop();
        assertEquals("a", afterSeconds(9));
        banner.startLoop();
        assertEquals("b", afterSeconds(3));
        controller.pause();
        assertEquals("b", afterSeconds(9));
        controller.resume();
        assertEquals("c", afterSeconds(3));
        banner.refreshData(Arrays.asList("x", "y"));
        assertEquals("x", afterSeconds(0));
        assertEquals("y", afterSeconds(3));
    }

    @Test
    public void clickOnPageReachesAdapterAndSinglePageStaysPut() {
        show(Arrays.asList("only"));
        currentPage().performClick();
        assertEquals(Arrays.asList("only"), adapter.clicked);
        assertEquals(1, adapter.getItemCount());
        assertEquals("only", afterSeconds(9));
    }
}
