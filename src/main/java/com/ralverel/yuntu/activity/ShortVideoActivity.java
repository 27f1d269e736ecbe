/*
 * Sends the typed or pasted share link in a request and leaves the answer to
 * ShortVideoActivityHolder. The end icon fills the field from the clipboard. The fab rejects empty
 * input, then shows a loading dialog and sends the link placed between two fixed strings. The text
 * view and the other layout parts keep their defaults here.
 */
package com.ralverel.yuntu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ViewClickListener;
import app.toollisteners.ButtonClickListener;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.MultiTargetClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolInputBinding;

// Short video: paste the share link (end icon), parse (fab) → title and cover, with buttons to save the cover and
// download the video (ShortVideoActivityHolder).
public class ShortVideoActivity extends BaseActivity<ActivityToolInputBinding> {
    /**
     * Set to this in initActivity and null before that.
     */
    public Context context;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        context = this;
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        binding.textInputLayout.setEndIconOnClickListener(new MultiTargetClickListener(this));
        binding.fab.setOnClickListener(new ButtonClickListener(this));
    }

    public static void onBackClick(ShortVideoActivity activity, View view) {
        activity.finish();
    }

    public static void onPasteClick(ShortVideoActivity activity, View view) {
        // Replaces the whole field with the clipboard text.
        activity.binding.textInputEditText.setText(DialogUtils.getClipboardText(activity));
    }

    public static void onParseClick(ShortVideoActivity activity, View view) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            activity.binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            activity.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        activity.binding.textInputLayout.setErrorEnabled(false);
        // With a VPN reported, nothing is sent and no loading dialog appears, so the tap has no
        // visible effect.
        if (!DialogUtils.isVpnConnected()) {
            DialogUtils.showLoadingDialog(activity);
            // The field's text is inserted exactly as typed, with no URL encoding, between the two
            // strings.
            new RequestSender(activity).sendRequest(ConfigKeys.applyCipher(""),
                    ConfigKeys.applyCipher("") + activity.binding.textInputEditText.getText() + ConfigKeys.applyCipher(""),
                    "", new ShortVideoActivityHolder(activity));
        }
    }
}
