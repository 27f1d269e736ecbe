package com.ralverel.yuntu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import app.click.ActivityClickListener;
import app.click.ConfigKeys;
import app.listeners2.Base64ClickListener;
import app.listeners2.ExtraClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityCodecBinding;

import java.nio.charset.StandardCharsets;

// Base64 encoding and decoding of the typed text.
public class Base64Activity extends BaseActivity<ActivityCodecBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.button1.setOnClickListener(new Base64ClickListener(this, 0));
        binding.button2.setOnClickListener(new Base64ClickListener(this, 1));
        binding.fab.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onViewClick(Base64Activity activity, View view) {
        activity.onBackPressed();
    }

    public static void onFirstButtonClick(Base64Activity activity, View view) {
        String text = activity.inputText();
        if (text != null) {
            activity.showResult(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
    }

    public static void onSecondButtonClick(Base64Activity activity, View view) {
        String text = activity.inputText();
        if (text != null) {
            try {
                activity.showResult(new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                activity.showError();
            }
        }
    }

    public static void onExtraClick(Base64Activity activity, View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, activity.binding.textView.getText()));
        Toast.makeText(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT).show();
    }

    // The typed text, or null after showing the error when nothing is typed.
    private String inputText() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            showError();
            return null;
        }
        return String.valueOf(binding.textInputEditText.getText());
    }

    private void showError() {
        binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
        binding.textInputLayout.setErrorEnabled(true);
    }

    private void showResult(String result) {
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(result);
    }
}
