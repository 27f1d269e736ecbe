/*
 * The user picks a picture, types text and presses Make. onMakeClick checks the text first, then
 * that a picture is loaded, and draws the mosaic into bitmap. onSaveClick hands that bitmap to
 * PictureToolActivity.saveBitmap with a MediaScanListener.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ConfigKeys;
import app.dialog.BitmapMosaic;
import app.dialog.FileUtils;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanListener;
import app.toollisteners.PictureTextClickListener;
import app.toast.ToastMaker;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureTextBinding;

// Text picture: the picked picture redrawn as blocks of the typed text's characters.
public class PictureTextActivity extends BaseActivity<ActivityPictureTextBinding> {
    public final Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * The decoded pick. It is null until a pick is made, and also when decoding fails, in which
     * case Make refuses.
     */
    public Bitmap source = null;
    /**
     * The made picture. It is cleared on each new pick, so Save refuses until Make runs again.
     */
    public Bitmap bitmap = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back and Make share PictureTextClickListener and are told apart by the index.
        binding.toolBar.setNavigationOnClickListener(new PictureTextClickListener(this, 0));
        image.setType(ConfigKeys.applyCipher(""));
        binding.button1.setOnClickListener(new MainClickListener(this));
        binding.button2.setOnClickListener(new PictureTextClickListener(this, 1));
        binding.button3.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(PictureTextActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickClick(PictureTextActivity activity, View view) {
        activity.startActivityForResult(activity.image, 101);
    }

    public static void onMakeClick(PictureTextActivity activity, View view) {
        String text = String.valueOf(activity.binding.textInputEditText.getText());
        // An empty field is marked on the input layout and nothing is drawn.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            activity.binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            activity.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        activity.binding.textInputLayout.setErrorEnabled(false);
        if (activity.source == null) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // Uses the same block size as the pixel tool: width over 40, at least 1.
        activity.bitmap = BitmapMosaic.drawTextMosaic(activity.source, Color.WHITE, text,
                Math.max(1, activity.source.getWidth() / 40));
        activity.binding.img.setImageBitmap(activity.bitmap);
    }

    public static void onSaveClick(PictureTextActivity activity, View view) {
        // A null bitmap here ends in saveBitmap's error toast instead of a save.
        PictureToolActivity.saveBitmap(activity, activity.bitmap, new MediaScanListener(activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            source = FileUtils.decodeSampledBitmap(FileUtils.getPathFromUri(getApplicationContext(), intent.getData()), 1024, 1024);
            bitmap = null;
            binding.img.setImageBitmap(source);
        }
    }
}
