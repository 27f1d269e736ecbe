/*
 * Encodes the typed text as a QR code with ZXing and shows it as a bitmap in the shared tool-input
 * layout, whose text view and two buttons are hidden here. The fab calls makeQrcode, which rejects
 * empty input, encodes at 512 by 512 in UTF-8 and copies the module matrix pixel by pixel into a
 * bitmap. The card holding the image stays hidden until the first code is made.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.MainClickListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolInputBinding;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

// QR code: makes the QR code of the typed text (fab) and shows it.
public class QrcodeActivity extends BaseActivity<ActivityToolInputBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        binding.textView.setVisibility(View.GONE);
        binding.button1.setVisibility(View.GONE);
        binding.button2.setVisibility(View.GONE);
        binding.fab.setOnClickListener(v -> makeQrcode());
    }

    private void makeQrcode() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        binding.textInputLayout.setErrorEnabled(false);
        try {
            // The UTF-8 hint lets text outside ASCII, such as Chinese, encode correctly; 512 by
            // 512 is the size asked for.
            BitMatrix matrix = new QRCodeWriter().encode(String.valueOf(binding.textInputEditText.getText()), BarcodeFormat.QR_CODE, 512, 512,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, StandardCharsets.UTF_8.name()));
            // The bitmap takes its size from the matrix ZXing returns rather than from 512, so the
            // loops never read outside the matrix.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // One setPixel per pixel: 512 × 512 = 262,144 calls on the UI thread for each
                    // tap.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            binding.card.setVisibility(View.VISIBLE);
            binding.image.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public static void onBackClick(QrcodeActivity activity, View view) {
        activity.finish();
    }
}
