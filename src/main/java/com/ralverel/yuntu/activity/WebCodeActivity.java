package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.ButtonClickListener;
import app.toollisteners.DispatchClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityLookupBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Web page source: downloads the page at the typed address and shows its HTML text.
public class WebCodeActivity extends BaseActivity<ActivityLookupBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new DispatchClickListener(this));
        binding.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.fab.setOnClickListener(new ButtonClickListener(this));
    }

    public static void onBackClick(WebCodeActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onFetchClick(WebCodeActivity activity, View view) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            activity.showError();
            return;
        }
        String address = String.valueOf(activity.binding.textInputEditText.getText()).trim();
        new Thread(() -> {
            String html = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    html = new String(out.toByteArray(), StandardCharsets.UTF_8);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = html;
            activity.runOnUiThread(() -> activity.showSource(result));
        }).start();
    }

    private void showSource(String html) {
        if (html == null) {
            showError();
            return;
        }
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(html);
    }

    private void showError() {
        binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
        binding.textInputLayout.setErrorEnabled(true);
    }
}
