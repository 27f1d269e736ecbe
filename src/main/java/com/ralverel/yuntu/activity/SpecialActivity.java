package com.ralverel.yuntu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import app.click.ConfigKeys;
import app.listeners2.ActivityClickListener;
import app.listeners2.DispatchClickListener;
import app.listeners2.SpecialClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityCodecBinding;

// Special text: puts a combining stroke (strikethrough) or low line (underline) after every character.
public class SpecialActivity extends BaseActivity<ActivityCodecBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new DispatchClickListener(this));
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
        binding.button1.setText(com.ralverel.yuntu.R.string.strike);
        binding.button2.setText(com.ralverel.yuntu.R.string.underline);
        binding.button1.setOnClickListener(new SpecialClickListener(this, 0));
        binding.button2.setOnClickListener(new SpecialClickListener(this, 1));
        binding.fab.setOnClickListener(new ActivityClickListener(this));
    }

    public static void handleSpecialClick(SpecialActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void handlePrimaryClick(SpecialActivity activity, View view) {
        activity.decorate('\u0336');
    }

    public static void handleSecondaryClick(SpecialActivity activity, View view) {
        activity.decorate('\u0332');
    }

    public static void onButtonClick(SpecialActivity activity, View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, activity.binding.textView.getText()));
        Toast.makeText(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT).show();
    }

    private void decorate(char mark) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        StringBuilder sb = new StringBuilder();
        String text = String.valueOf(binding.textInputEditText.getText());
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            sb.appendCodePoint(cp);
            if (!Character.isWhitespace(cp)) {
                sb.append(mark);
            }
            i += Character.charCount(cp);
        }
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(sb.toString());
    }
}
