/*
 * Encrypts and decrypts text with RC4 under a typed key through CipherUtil. Encryption shows the
 * cipher bytes of the UTF-8 text as upper-case hex; decryption hands the trimmed hex to
 * CipherUtil.hexDecrypt and shows the text it returns. Both actions pass checkInput first and put
 * their output into the card, which the copy button reads from. Every error shown here uses the
 * same message.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ConfigKeys;
import app.dialog.CipherUtil;
import app.click.ViewClickListener;
import app.toollisteners.ButtonClickListener;
import app.toollisteners.Rc4ClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityRc4Binding;

import java.nio.charset.StandardCharsets;

// RC4 with a typed key: text to hex cipher text and hex back to text, through CipherUtil.
public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        InputField.clearErrorOnEdit(binding.keyEditText, binding.keyLayout);
        binding.button1.setOnClickListener(new Rc4ClickListener(this, 0));
        binding.button2.setOnClickListener(new Rc4ClickListener(this, 1));
        binding.fab.setOnClickListener(new ButtonClickListener(this));
    }

    public static void onBackClick(Rc4Activity activity, View view) {
        activity.onBackPressed();
    }

    public static void onEncryptClick(Rc4Activity activity, View view) {
        if (activity.checkInput()) {
            // The key goes to rc4Crypt as a String; rc4Crypt decides how it becomes key bytes.
            byte[] data = CipherUtil.rc4Crypt(String.valueOf(activity.binding.textInputEditText.getText()).getBytes(StandardCharsets.UTF_8),
                    String.valueOf(activity.binding.keyEditText.getText()));
            StringBuilder hex = new StringBuilder();
            for (byte b : data) {
                // b & 0xff makes each byte non-negative, so it always gives exactly two digits:
                // byte -1 becomes FF and byte 10 becomes 0A.
                hex.append(String.format("%02X", b & 0xff));
            }
            activity.showResult(hex.toString());
        }
    }

    public static void onDecryptClick(Rc4Activity activity, View view) {
        if (activity.checkInput()) {
            try {
                // trim drops spaces and line breaks around pasted hex. RC4 under a different key
                // gives wrong text rather than an error.
                activity.showResult(CipherUtil.hexDecrypt(String.valueOf(activity.binding.textInputEditText.getText()).trim(),
                        String.valueOf(activity.binding.keyEditText.getText()), StandardCharsets.UTF_8.name()));
            } catch (Exception e) {
                // Any failure, such as text that is not valid hex, shows up as the input error
                // instead of ending the activity.
                activity.showError(activity.binding.textInputLayout);
            }
        }
    }

    public static void onCopyClick(Rc4Activity activity, View view) {
        // Copies whatever the card's text view holds, even before any result exists.
        InputField.copy(activity, activity.binding.textView.getText(), ConfigKeys.applyCipher(""));
    }

    // Both the text and the key must be typed; shows the error on the first empty one.
    private boolean checkInput() {
        // The key is checked only after the text, so when both are empty only the text field shows
        // an error.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            showError(binding.textInputLayout);
            return false;
        }
        if (TextUtils.isEmpty(binding.keyEditText.getText())) {
            showError(binding.keyLayout);
            return false;
        }
        return true;
    }

    private void showError(TextInputLayout layout) {
        // Used both for empty fields and for failed decryption.
        layout.setError(ConfigKeys.applyCipher(""));
        layout.setErrorEnabled(true);
    }

    private void showResult(String result) {
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(result);
    }
}
