/*
 * Loads one picture with Glide into a DayNewsActivityHolder, which shows the picture and keeps the
 * bitmap, and lets the fab save it. The input field, the text view and both buttons of the shared
 * layout are hidden because this screen needs only the card and the fab.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.ExtraClickListener;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolInputBinding;

// Daily news: loads today's news picture (DayNewsActivityHolder) and saves it (fab), then the media scan.
public class DayNewsActivity extends BaseActivity<ActivityToolInputBinding> {
    public DayNewsActivityHolder holder;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ExtraClickListener(this));
        binding.textInputLayout.setVisibility(View.GONE);
        binding.textView.setVisibility(View.GONE);
        binding.button1.setVisibility(View.GONE);
        binding.button2.setVisibility(View.GONE);
        holder = new DayNewsActivityHolder(this);
        // The lambda reads the holder field at tap time and calls its save.
        binding.fab.setOnClickListener(v -> holder.save());
        Glide.with(this).asBitmap().load(ConfigKeys.applyCipher("")).into(holder);
    }

    public static void onBackClick(DayNewsActivity activity, View view) {
        activity.finish();
    }
}
