/*
 * Reuses the codec layout to decorate typed text. The two buttons call decorate with different
 * combining marks, the result fills the card's text view, and the floating button copies that
 * text. SpecialClickListener is built with 0 for the strike button and 1 for the underline button.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.ButtonClickListener;
import app.toollisteners.DispatchClickListener;
import app.toollisteners.SpecialClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityCodecBinding;

// Special text: puts a combining stroke (strikethrough) or low line (underline) after every character.
public class SpecialActivity extends BaseActivity<ActivityCodecBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new DispatchClickListener(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.button1.setText(com.ralverel.yuntu.R.string.strike);
        binding.button2.setText(com.ralverel.yuntu.R.string.underline);
        binding.button1.setOnClickListener(new SpecialClickListener(this, 0));
        binding.button2.setOnClickListener(new SpecialClickListener(this, 1));
        binding.fab.setOnClickListener(new ButtonClickListener(this));
    }

    public static void onBackClick(SpecialActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onStrikeClick(SpecialActivity activity, View view) {
        // U+0336 is the combining long stroke overlay, drawn across the character before it.
        activity.decorate('\u0336');
    }

    public static void onUnderlineClick(SpecialActivity activity, View view) {
        // U+0332 is the combining low line, drawn under the character before it.
        activity.decorate('\u0332');
    }

    public static void onCopyClick(SpecialActivity activity, View view) {
        InputField.copy(activity, activity.binding.textView.getText(), ConfigKeys.applyCipher(""));
    }

    private void decorate(char mark) {
        // Empty input sets an error on the layout and leaves any earlier result on the card
        // untouched.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        StringBuilder sb = new StringBuilder();
        String text = String.valueOf(binding.textInputEditText.getText());
        // Walks by code point, not by char, so a surrogate pair such as an emoji is copied whole
        // and gets one mark after it, not one between its halves.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            sb.appendCodePoint(cp);
            // Whitespace gets no mark. For example, "ab c" becomes a, mark, b, mark, space, c,
            // mark, which is 7 chars.
            if (!Character.isWhitespace(cp)) {
                sb.append(mark);
            }
            // Advances by 2 for a supplementary character and by 1 otherwise.
            i += Character.charCount(cp);
        }
        // The card is shown only once there is a result to put in it.
        binding.card.setVisibility(View.VISIBLE);
        binding.textView.setText(sb.toString());
    }
}
