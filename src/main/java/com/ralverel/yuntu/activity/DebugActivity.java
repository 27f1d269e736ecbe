/*
 * Displays the text passed as an intent extra and lets the fab copy it to the clipboard. The copy
 * takes whatever the text view holds at that moment, so it is exactly what is on screen.
 */
package com.ralverel.yuntu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityDebugBinding;

// Shows the stack trace that CrashHandler hands over after a crash.
public class DebugActivity extends BaseActivity<ActivityDebugBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        binding.fab.setOnClickListener(new ExtraClickListener(this));
        // A missing extra gives null, which the text view shows as empty text.
        binding.textView.setText(getIntent().getStringExtra(ConfigKeys.applyCipher("")));
    }

    public static void onBackClick(DebugActivity activity, View view) {
        activity.finish();
    }

    public static void onCopyClick(DebugActivity activity, View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the plain text is put on the clipboard, replacing what was
        // there before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, activity.binding.textView.getText()));
    }
}
