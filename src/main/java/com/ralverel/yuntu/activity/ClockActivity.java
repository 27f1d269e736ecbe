/*
 * Shows the current time to the second and the date with its weekday, both formatted for the
 * Chinese locale, and keeps the screen awake while the screen is open. One runnable on the main
 * looper redraws both views and schedules itself again; onDestroy removes it so the chain ends
 * with the screen.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.click.ViewClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityClockBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Clock: the time to the second and the date, on while the screen is open.
public class ClockActivity extends BaseActivity<ActivityClockBinding> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private final SimpleDateFormat date = new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA);
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            binding.time.setText(time.format(now));
            binding.date.setText(date.format(now));
            // The delay runs to the start of the next whole second rather than a flat 1000 ms. At
            // a time ending in 678 ms it waits 322 ms, so the small delays between ticks do not
            // add up.
            handler.postDelayed(this, 1000 - now.getTime() % 1000);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Running the tick once right away fills the views before the first delay and starts the
        // chain.
        tick.run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tick);
    }

    public static void onBackClick(ClockActivity activity, View view) {
        activity.finish();
    }
}
