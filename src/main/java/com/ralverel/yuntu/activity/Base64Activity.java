/*
 * Turns the text typed in the input field into Base64 or back, and shows the outcome in a result
 * card whose text can be copied. The static handlers take the activity as their first argument and
 * reach its binding and private helpers through it. Encode and decode both read the text through
 * inputText, which already flags an empty field, so on null they simply stop.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.toollisteners.Base64ClickListener;
import app.toollisteners.ExtraClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityCodecBinding;

import java.nio.charset.StandardCharsets;

// Base64 encoding and decoding of the typed text.
public class Base64Activity extends BaseActivity<ActivityCodecBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.button1.setOnClickListener(new Base64ClickListener(this, 0));
        binding.button2.setOnClickListener(new Base64ClickListener(this, 1));
        binding.fab.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(Base64Activity activity, View view) {
        activity.onBackPressed();
    }

    public static void onEncodeClick(Base64Activity activity, View view) {
        String text = activity.inputText();
        if (text != null) {
            // The text becomes UTF-8 bytes, and NO_WRAP keeps the output on one line with no
            // trailing newline; for example "hi" gives the bytes 0x68 0x69 and then "aGk=".
            activity.showResult(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
    }

    public static void onDecodeClick(Base64Activity activity, View view) {
        String text = activity.inputText();
        if (text != null) {
            try {
                // Input that is not valid Base64 throws IllegalArgumentException and shows the
                // field error instead of a result; decoded bytes that are not valid UTF-8 do not
                // throw, because the String constructor puts replacement characters in their
                // place.
                activity.showResult(new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                activity.showError();
            }
        }
    }

    public static void onCopyClick(Base64Activity activity, View view) {
        InputField.copy(activity, activity.binding.textView.getText(), ConfigKeys.applyCipher(""));
    }

    // The typed text, or null after showing the error when nothing is typed.
    private String inputText() {
        return InputField.typedText(binding.textInputEditText, this::showError);
    }

    private void showError() {
        InputField.showError(binding.textInputLayout, ConfigKeys.applyCipher(""));
    }

    private void showResult(String result) {
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(result);
    }
}
