/*
 * Converts typed text to pinyin initials with pinyin4j. The floating button runs onConvertClick,
 * which rejects blank input with a field error; otherwise it maps each char through PinyinHelper
 * and shows the joined result.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityFirstBinding;

import net.sourceforge.pinyin4j.PinyinHelper;

// Pinyin initials: the first letter of the pinyin of each Chinese character; other characters stay as they are.
public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        binding.fab.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(FirstActivity activity, View view) {
        activity.finish();
    }

    public static void onConvertClick(FirstActivity activity, View view) {
        String text = String.valueOf(activity.binding.textInputEditText.getText());
        // trim makes input of only spaces count as empty.
        if (text.trim().isEmpty()) {
            activity.binding.textInputLayout.setError(activity.getString(R.string.first_empty));
            return;
        }
        activity.binding.textInputLayout.setError(null);
        StringBuilder initials = new StringBuilder();
        for (char c : text.toCharArray()) {
            // The array holds the readings with tone numbers, or is null for a non-Chinese char.
            // Only the first letter of the first reading is used, so 中 with readings zhong1 and
            // zhong4 gives 'z', while 'A' gets null and stays 'A'.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            initials.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        activity.binding.result.setText(initials);
    }
}
