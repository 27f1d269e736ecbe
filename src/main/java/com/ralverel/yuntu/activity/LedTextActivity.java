/*
 * Shows typed text full-screen on the LED view and returns to the input form on a tap. onShowClick
 * hides the toolbar, the input layout and the button row, then shows and selects the LED view.
 * onLedClick undoes exactly those steps, so the two methods must change the same views. The
 * buttons and the LED view reach these static handlers through the listener objects set up in
 * initActivity.
 */
package com.ralverel.yuntu.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.LedTextClickListener;
import app.toollisteners.MainClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityLedTextBinding;

// LED subtitle: the typed text scrolls over the whole screen; a tap on it returns to the input.
public class LedTextActivity extends BaseActivity<ActivityLedTextBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        // Both buttons use LedTextClickListener and differ only by the 0 or 1 passed.
        binding.button1.setOnClickListener(new LedTextClickListener(this, 0));
        binding.button2.setOnClickListener(new LedTextClickListener(this, 1));
        binding.led.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(LedTextActivity activity, View view) {
        activity.onBackPressed();
    }

    // Shows the text on the LED view in place of the toolbar and the input.
    public static void onShowClick(LedTextActivity activity, View view) {
        ActivityLedTextBinding b = activity.binding;
        // typedText returns null when nothing is typed, after running the callback that shows the
        // error, so an empty input leaves the form on screen unchanged.
        if (InputField.typedText(b.textInputEditText, () -> InputField.showError(b.textInputLayout, ConfigKeys.applyCipher(""))) == null) {
            return;
        }
        // The field's text goes to the LED view as typed, without trimming.
        b.led.setText(b.textInputEditText.getText());
        b.toolBar.setVisibility(View.GONE);
        b.textInputLayout.setVisibility(View.GONE);
        ((View) b.button1.getParent()).setVisibility(View.GONE);
        b.led.setVisibility(View.VISIBLE);
        // The view is selected only after it becomes visible, and onLedClick clears the selection
        // before hiding it, so it is selected only while shown.
        b.led.setSelected(true);
    }

    // Switches between landscape and portrait.
    public static void onRotateClick(LedTextActivity activity, View view) {
        // Any requested orientation other than landscape, including the unspecified one a new
        // activity starts with, leads to landscape, so the first tap always turns the screen
        // sideways.
        activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // A tap on the LED view goes back to the input.
    public static void onLedClick(LedTextActivity activity, View view) {
        ActivityLedTextBinding b = activity.binding;
        // Reverses onShowClick in the opposite order: first deselect and hide the LED view, then
        // restore the form.
        b.led.setSelected(false);
        b.led.setVisibility(View.GONE);
        b.toolBar.setVisibility(View.VISIBLE);
        b.textInputLayout.setVisibility(View.VISIBLE);
        ((View) b.button1.getParent()).setVisibility(View.VISIBLE);
    }
}
