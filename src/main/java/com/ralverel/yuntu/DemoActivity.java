/*
 * Setup installs the toolbar as the action bar, shows its up arrow and attaches a
 * ViewClickListener built from this activity. onBackClick finishes the activity when it is called.
 */
package com.ralverel.yuntu;

import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityDemoBinding;

// An empty demo screen: a toolbar whose navigation goes back.
public class DemoActivity extends BaseActivity<ActivityDemoBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
    }

    public static void onBackClick(DemoActivity activity, View view) {
        activity.finish();
    }
}
