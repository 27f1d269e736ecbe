/*
 * Reads the real metrics of the default display, system bars included, and writes them once at
 * start into the screen_info text with the refresh rate and an estimated diagonal.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import app.click.ViewClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityScreenBinding;

// Screen information: resolution, density, size and refresh rate of the display.
public class ScreenActivity extends BaseActivity<ActivityScreenBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // The diagonal in inches comes from pixels over dpi on each axis: 1080 by 2400 pixels at
        // 400 dpi gives hypot(2.7, 6.0) ≈ 6.58.
        double inches = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        binding.info.setText(getString(R.string.screen_info, metrics.widthPixels, metrics.heightPixels,
                metrics.density, metrics.densityDpi, inches, display.getRefreshRate()));
    }

    public static void onBackClick(ScreenActivity activity, View view) {
        activity.finish();
    }
}
