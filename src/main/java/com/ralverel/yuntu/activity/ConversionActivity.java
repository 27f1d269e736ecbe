/*
 * Converts the typed binary number into decimal, hexadecimal and octal while the user types. A
 * text watcher calls convert after every edit, and convert recomputes all three result views from
 * the whole current text through CipherUtil. The views therefore follow the field, even when it is
 * emptied.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.dialog.CipherUtil;
import app.toollisteners.MainClickListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityConversionBinding;

// Radix conversion: the typed binary number in decimal, hexadecimal and octal, through CipherUtil.
public class ConversionActivity extends BaseActivity<ActivityConversionBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged is used because it sees the finished text of each edit;
                // the other two callbacks are required by the interface and left empty.
                convert(s.toString());
            }
        });
    }

    public static void onBackClick(ConversionActivity activity, View view) {
        activity.onBackPressed();
    }

    private void convert(String binary) {
        binding.textView1.setText(CipherUtil.binaryToDecimal(binary));
        binding.textView2.setText(CipherUtil.binaryToHex(binary));
        binding.textView3.setText(CipherUtil.binaryToOctal(binary));
    }
}
