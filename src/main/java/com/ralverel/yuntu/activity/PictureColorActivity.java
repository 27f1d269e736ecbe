/*
 * Builds a screen-sized picture filled with a typed colour, shows it and saves it. onMakeClick
 * parses the text, sets an error on the input layout when the text is empty or invalid, and
 * otherwise builds and shows the bitmap. It saves the bitmap through PictureToolActivity's static
 * saveBitmap. The scan result comes back through onMediaScanned.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MediaScanCompleteListener;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureColorBinding;

// Solid colour picture: a screen-sized picture of the colour typed in, shown and saved.
public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    /**
     * Null until the first valid make. Each make replaces it with a new bitmap.
     */
    public Bitmap bitmap = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        binding.button1.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(PictureColorActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onMakeClick(PictureColorActivity activity, View view) {
        String text = String.valueOf(activity.binding.textInputEditText.getText());
        int color;
        try {
            // Empty text is thrown into the same catch as a parse failure, so there is only one
            // error path.
            if (TextUtils.isEmpty(text)) {
                throw new IllegalArgumentException(text);
            }
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names, so "#FF0000"
            // gives opaque red. Any other text throws IllegalArgumentException.
            color = Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            activity.binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            activity.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        // A valid colour clears any error left from an earlier attempt.
        activity.binding.textInputLayout.setErrorEnabled(false);
        // ARGB_8888 takes 4 bytes per pixel, so a 1080×2400 screen needs about 10.4 MB.
        activity.bitmap = Bitmap.createBitmap(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        activity.bitmap.eraseColor(color);
        activity.binding.img.setImageBitmap(activity.bitmap);
        // The scan listener is built on this activity, so the scan result arrives at
        // onMediaScanned below.
        PictureToolActivity.saveBitmap(activity, activity.bitmap, new MediaScanCompleteListener(activity));
    }

    public static void onMediaScanned(PictureColorActivity activity, String path, Uri uri) {
        PictureToolActivity.notifyScanned(activity, uri);
    }
}
