/*
 * Converts between text and Morse code. Two static maps, built from the parallel LETTERS and CODES
 * tables, serve encoding and decoding. Both click handlers read the input through inputText, which
 * has already shown the error when the field is empty, and put the result on the card with
 * showResult. Characters that are not in the table pass through unchanged in both directions.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MorseClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityCodecBinding;

import java.util.HashMap;
import java.util.Locale;

// Morse code: letters and digits to dots and dashes (letters split by spaces, words by "/") and back.
public class MorseActivity extends BaseActivity<ActivityCodecBinding> {
    /**
     * LETTERS and CODES are parallel: character i encodes as CODES[i], and both hold 54 entries. A
     * new symbol has to be added at the same position in both.
     */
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
        // Both maps are filled from the same pairs, so DECODE is the exact inverse of ENCODE.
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
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        // Both buttons use MorseClickListener and differ only by the 0 or 1 passed.
        binding.button1.setOnClickListener(new MorseClickListener(this, 0));
        binding.button2.setOnClickListener(new MorseClickListener(this, 1));
        binding.fab.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(MorseActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onEncodeClick(MorseActivity activity, View view) {
        String text = activity.inputText();
        if (text == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The input is trimmed and upper-cased with Locale.ROOT, so lower-case letters find their
        // codes and the result does not depend on the device language.
        for (char c : text.trim().toUpperCase(Locale.ROOT).toCharArray()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            String code = ENCODE.get(c);
            // Whitespace becomes "/", a known character becomes its code, and anything else is
            // kept as it is. For example, "A B" gives ".- / -...".
            sb.append(Character.isWhitespace(c) ? "/" : code != null ? code : String.valueOf(c));
        }
        // Several spaces in a row give repeated " /" pieces, and the regex folds them into one
        // separator. "A  B" first becomes ".- / / -..." and then ".- / -...".
        activity.showResult(sb.toString().replaceAll("( /)+ ", " / "));
    }

    public static void onDecodeClick(MorseActivity activity, View view) {
        String text = activity.inputText();
        if (text == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Words are split on "/" with any spaces around it. The decoded words are joined by single
        // spaces.
        for (String word : text.trim().split("\\s*/\\s*")) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Codes inside a word are split on whitespace and their letters joined without spaces.
            // An unknown code is copied verbatim, so ".- -... / -.-." gives "AB C".
            for (String code : word.trim().split("\\s+")) {
                Character c = DECODE.get(code);
                sb.append(c != null ? String.valueOf(c) : code);
            }
        }
        activity.showResult(sb.toString());
    }

    public static void onCopyClick(MorseActivity activity, View view) {
        InputField.copy(activity, activity.binding.textView.getText(), ConfigKeys.applyCipher(""));
    }

    // The typed text, or null after showing the error when nothing is typed.
    private String inputText() {
        // The callback runs only when the field is empty, showing the error before null is
        // returned.
        return InputField.typedText(binding.textInputEditText,
                () -> InputField.showError(binding.textInputLayout, ConfigKeys.applyCipher("")));
    }

    private void showResult(String result) {
        // The result card stays hidden until the first result exists.
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(result);
    }
}
