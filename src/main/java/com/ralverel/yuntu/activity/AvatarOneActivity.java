/*
 * Hosts one AvatarFragment, built with a fixed string and placed in R.id.container by a replace
 * transaction. The toolbar's up arrow uses a ViewClickListener, and onBackClick finishes the
 * activity.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityAvatarOneBinding;
import com.ralverel.yuntu.fragment.AvatarFragment;

// Avatars: shows the avatar list page (AvatarFragment, whose taps open AvatarTwoActivity).
public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        // replace runs on every initActivity call, so any fragment already in the container is
        // swapped for a new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AvatarFragment(ConfigKeys.applyCipher("")))
                .commit();
    }

    public static void onBackClick(AvatarOneActivity activity, View view) {
        activity.finish();
    }
}
