/*
 * Previews a sample text at an adjustable size and style. The minus and plus buttons move the size
 * in 2 sp steps, clamped to 8 through 96, and the reset button returns it to 16. Every change goes
 * through setSize, which keeps the size field and the TextView in step. The toggle group picks a
 * normal, bold or italic face.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import app.toollisteners.FontSizeAltClickListener;
import app.toollisteners.FontSizeClickListener;
import app.toollisteners.ToggleGroupCheckedListener;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityFontSizeBinding;

// Font size: a sample text made smaller or larger in sp steps, in a normal, bold or italic face.
public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {
    private static final float DEFAULT_SIZE = 16;
    private static final float MIN_SIZE = 8;
    private static final float MAX_SIZE = 96;
    /**
     * The current size in sp. The TextView's size is never read back, so each step is computed
     * from this field.
     */
    private float size = DEFAULT_SIZE;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new FontSizeClickListener(this, 0));
        binding.button1.setOnClickListener(new FontSizeClickListener(this, 1));
        binding.minus.setOnClickListener(new FontSizeAltClickListener(this, 0));
        binding.plus.setOnClickListener(new FontSizeAltClickListener(this, 1));
        binding.toggleGroup.addOnButtonCheckedListener(new ToggleGroupCheckedListener(this));
        // Single selection lets only one style be on. The checked listener is added before check,
        // so the first check already runs it and applies the normal face.
        binding.toggleGroup.setSingleSelection(true);
        binding.toggleGroup.check(R.id.normal);
    }

    public static void onBackClick(FontSizeActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onResetSizeClick(FontSizeActivity activity, View view) {
        activity.setSize(DEFAULT_SIZE);
    }

    public static void onSmallerClick(FontSizeActivity activity, View view) {
        // Clamped below: from 10 sp one tap gives 8, and the next tap gives max(8, 6) = 8 again.
        activity.setSize(Math.max(MIN_SIZE, activity.size - 2));
    }

    public static void onLargerClick(FontSizeActivity activity, View view) {
        // From 16 sp, 40 taps reach 96, since (96 - 16) / 2 = 40; further taps stay at 96.
        activity.setSize(Math.min(MAX_SIZE, activity.size + 2));
    }

    public static void onToggleButtonChecked(FontSizeActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the button being unchecked; only the newly checked button sets
        // the face.
        if (!isChecked) {
            return;
        }
        // Any id other than bold or italic falls back to the normal face.
        int style = checkedId == R.id.bold ? Typeface.BOLD : checkedId == R.id.italic ? Typeface.ITALIC : Typeface.NORMAL;
        activity.binding.textView.setTypeface(Typeface.defaultFromStyle(style));
    }

    private void setSize(float sp) {
        size = sp;
        // Sizes in COMPLEX_UNIT_SP follow the system font scale setting.
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
