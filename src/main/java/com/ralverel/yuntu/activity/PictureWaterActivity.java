/*
 * Picks a picture through the intent in image, keeps it untouched in source, and on each newly
 * checked toggle draws the typed text on a fresh copy that becomes bitmap and is shown. Saving
 * always writes bitmap, so bitmap holds only a mark drawn on the current source. Listeners from
 * app.toollisteners call the static handlers with the activity as the first argument. A toggle
 * does nothing until onActivityResult has set source, and a new pick clears both bitmap and the
 * toggle selection.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ConfigKeys;
import app.dialog.FileUtils;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanCompleteListener;
import app.toollisteners.PictureWaterClickListener;
import app.toollisteners.ToggleGroupCheckedListener;
import app.toast.ToastMaker;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureWaterBinding;

// Watermark: the typed text drawn on the picked picture at the corner or centre chosen in the toggle group.
public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding> {
    /**
     * One pick intent, reused for every pick; initActivity sets its type before any pick can
     * happen.
     */
    public final Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * Never drawn on, so each toggle starts from a clean picture and marks never pile up.
     */
    public Bitmap source = null;
    /**
     * Null until a toggle draws, and reset to null on every new pick.
     */
    public Bitmap bitmap = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new PictureWaterClickListener(this, 0));
        image.setType(ConfigKeys.applyCipher(""));
        binding.toggleGroup.addOnButtonCheckedListener(new ToggleGroupCheckedListener(this));
        binding.button1.setOnClickListener(new MainClickListener(this));
        binding.button2.setOnClickListener(new PictureWaterClickListener(this, 1));
    }

    public static void onBackClick(PictureWaterActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickClick(PictureWaterActivity activity, View view) {
        // Request code 101 must match the check in onActivityResult; change both together.
        activity.startActivityForResult(activity.image, 101);
    }

    public static void onSaveClick(PictureWaterActivity activity, View view) {
        PictureToolActivity.saveBitmap(activity, activity.bitmap, new MediaScanCompleteListener(activity));
    }

    public static void onToggleButtonChecked(PictureWaterActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // A selection change also sends an unchecked event for the old button, and clearChecked
        // sends one too; returning here means one change draws only once.
        if (!isChecked) {
            return;
        }
        if (activity.source == null) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        String text = String.valueOf(activity.binding.textInputEditText.getText());
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            activity.binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            activity.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        activity.binding.textInputLayout.setErrorEnabled(false);
        // A mutable ARGB_8888 copy, because a Canvas needs a mutable bitmap and source must stay
        // unmarked.
        Bitmap result = activity.source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White at alpha 160 of 255, about 63% opaque, so the picture shows through.
        paint.setColor(Color.argb(160, 255, 255, 255));
        // The text size follows the picture width: a picture 1000 pixels wide gets 100-pixel text.
        paint.setTextSize(result.getWidth() / 10f);
        float width = paint.measureText(text);
        float x = 0;
        // ascent is negative, so -ascent puts the baseline just low enough for the tallest glyphs
        // to touch the top edge; with x at 0 this is the top-left position used for any id other
        // than centre and end.
        float y = -paint.ascent();
        if (checkedId == R.id.toggleCenter) {
            x = (result.getWidth() - width) / 2;
            // The baseline sits half the ascent below the middle, which centres the glyphs: height
            // 800 with ascent -90 gives y = (800 + 90) / 2 = 445.
            y = (result.getHeight() - paint.ascent()) / 2;
        } else if (checkedId == R.id.toggleEnd) {
            // The text's right edge is flush with the picture; text wider than the picture gets a
            // negative x and is cut off on the left.
            x = result.getWidth() - width;
            // The baseline is raised by the descent so that descenders stay inside the bottom
            // edge.
            y = result.getHeight() - paint.descent();
        }
        new Canvas(result).drawText(text, x, y, paint);
        activity.bitmap = result;
        activity.binding.img.setImageBitmap(result);
    }

    public static void onMediaScanned(PictureWaterActivity activity, String path, Uri uri) {
        PictureToolActivity.notifyScanned(activity, uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes, cancelled picks and null data are all ignored, so the current
        // picture stays.
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            source = FileUtils.decodeSampledBitmap(FileUtils.getPathFromUri(getApplicationContext(), intent.getData()), 1024, 1024);
            bitmap = null;
            // This leaves no button checked, so tapping the same position again still fires a
            // checked event and draws on the new picture.
            binding.toggleGroup.clearChecked();
            binding.img.setImageBitmap(source);
        }
    }
}
