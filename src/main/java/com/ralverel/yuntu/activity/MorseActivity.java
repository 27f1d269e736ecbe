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
import app.listeners2.ExtraClickListener;
import app.listeners2.MainClickListener;
import app.listeners2.MorseClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityCodecBinding;

import java.util.HashMap;
import java.util.Locale;

// Morse code: letters and digits to dots and dashes (letters split by spaces, words by "/") and back.
public class MorseActivity extends BaseActivity<ActivityCodecBinding> {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?!/=+-:;'\"()&@_$";
    private static final String[] CODES = {
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.",
            ".-.-.-", "--..--", "..--..", "-.-.--", "-..-.", "-...-", ".-.-.", "-....-", "---...", "-.-.-.",
            ".----.", ".-..-.", "-.--.", "-.--.-", ".-...", ".--.-.", "..--.-", "...-..-"};
    private static final HashMap<Character, String> ENCODE = new HashMap<>();
    private static final HashMap<String, Character> DECODE = new HashMap<>();

    static {
        for (int i = 0; i < CODES.length; i++) {
            ENCODE.put(LETTERS.charAt(i), CODES[i]);
            DECODE.put(CODES[i], LETTERS.charAt(i));
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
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
        binding.button1.setOnClickListener(new MorseClickListener(this, 0));
        binding.button2.setOnClickListener(new MorseClickListener(this, 1));
        binding.fab.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onMainClick(MorseActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onFirstButtonClick(MorseActivity activity, View view) {
        String text = activity.inputText();
        if (text == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().toUpperCase(Locale.ROOT).toCharArray()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            String code = ENCODE.get(c);
            sb.append(Character.isWhitespace(c) ? "/" : code != null ? code : String.valueOf(c));
        }
        activity.showResult(sb.toString().replaceAll("( /)+ ", " / "));
    }

    public static void onSecondButtonClick(MorseActivity activity, View view) {
        String text = activity.inputText();
        if (text == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String word : text.trim().split("\\s*/\\s*")) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            for (String code : word.trim().split("\\s+")) {
                Character c = DECODE.get(code);
                sb.append(c != null ? String.valueOf(c) : code);
            }
        }
        activity.showResult(sb.toString());
    }

    public static void onExtraClick(MorseActivity activity, View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, activity.binding.textView.getText()));
        Toast.makeText(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT).show();
    }

    // The typed text, or null after showing the error when nothing is typed.
    private String inputText() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            binding.textInputLayout.setErrorEnabled(true);
            return null;
        }
        return String.valueOf(binding.textInputEditText.getText());
    }

    private void showResult(String result) {
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(result);
    }
}
