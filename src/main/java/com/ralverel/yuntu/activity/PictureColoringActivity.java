/*
 * Sets the toolbar title and back navigation for the colouring screen; its static onBackClick
 * returns through onBackPressed.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureColoringBinding;

// Colouring: the code gives this screen nothing but its back navigation.
public class PictureColoringActivity extends BaseActivity<ActivityPictureColoringBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation clicks go through ViewClickListener, the same listener the other picture
        // screens use.
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
    }

    public static void onBackClick(PictureColoringActivity activity, View view) {
        activity.onBackPressed();
    }
}
