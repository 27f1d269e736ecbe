/*
 * Subclasses supply process and call initTool from initActivity. A successful pick is decoded, run
 * through process and kept in bitmap, which Save writes on a background thread. Each save is
 * scanned with the listener from scanListener. notifyScanned, reached from onMediaScanned and
 * PictureHideScanListener, broadcasts the Uri and dismisses the shared loading dialog that
 * saveBitmap opened.
 */
package com.ralverel.yuntu.activity;

import android.app.Activity;
import android.widget.Toast;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import app.click.ConfigKeys;
import app.dialog.BitmapProcessor;
import app.dialog.ColorAdjustOperation;
import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.toollisteners.MediaScanListener;
import app.toast.ToastMaker;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureToolBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

// The one-picture tools (blur, clarity, colour, grey, compress, pixel) share this screen: pick a picture,
// show it processed, save it and have it scanned, as PictureSketchActivity does.
public abstract class PictureToolActivity extends BaseActivity<ActivityPictureToolBinding> {
    public final Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * The processed picture, not the picked one. It stays null until a pick succeeds, and Save
     * refuses while it is null.
     */
    public Bitmap bitmap = null;

    // Each tool registers its own listeners (their constructors take the tool's type).
    public void initTool(View.OnClickListener back, View.OnClickListener pick, View.OnClickListener save) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(back);
        // The picker's type must be set before button1 can start a pick.
        image.setType(ConfigKeys.applyCipher(""));
        binding.button1.setOnClickListener(pick);
        binding.button2.setOnClickListener(save);
    }

    // The tool's work on the picked picture.
    public abstract Bitmap process(Bitmap source);

    // The picture with ColorAdjustOperation's mode applied to every pixel.
    public static Bitmap adjusted(Bitmap source, int mode) {
        // Filled by BitmapProcessor through the operation, then wrapped as a new ARGB_8888 bitmap
        // of the source's size.
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        BitmapProcessor.process(source, new ColorAdjustOperation(pixels, source.getWidth(), mode));
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    // The scan listener kind named for the tool; the plain Context kind where none is.
    public MediaScannerConnection.OnScanCompletedListener scanListener() {
        return new MediaScanListener(this);
    }

    public static void onBackClick(PictureToolActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickClick(PictureToolActivity activity, View view) {
        activity.startActivityForResult(activity.image, 101);
    }

    public static void onSaveClick(PictureToolActivity activity, View view) {
        activity.saveBitmap();
    }

    public static void onMediaScanned(PictureToolActivity activity, String path, Uri uri) {
        notifyScanned(activity, uri);
    }

    // What every scan listener's inline branch does: tell the gallery, drop the loading dialog.
    public static void notifyScanned(Activity activity, Uri uri) {
        Intent intent = new Intent(ConfigKeys.applyCipher(""));
        intent.setData(uri);
        activity.sendBroadcast(intent);
        DialogUtils.loadingDialog.dismiss();
    }

    public void saveBitmap() {
        saveBitmap(this, bitmap, scanListener());
    }

    // Saves the picture in the background, has it scanned with the given listener and says where it went.
    public static void saveBitmap(Activity activity, Bitmap bitmap, MediaScannerConnection.OnScanCompletedListener listener) {
        if (bitmap == null) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // Opened here, and dismissed either by the scan listener or, when the write fails,
        // directly below.
        DialogUtils.showLoadingDialog(activity);
        new Thread(() -> {
            // The file name joins a prefix, the current time formatted by SimpleDateFormat, and a
            // suffix.
            String path = DialogUtils.saveBitmap(bitmap, ConfigKeys.applyCipher(""),
                    ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date())
                            + ConfigKeys.applyCipher(""));
            if (path != null) {
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, listener);
            } else {
                // With no file there is no scan to close the dialog, so it is closed here.
                DialogUtils.loadingDialog.dismiss();
            }
            // The toast is posted to the UI thread whether or not the save worked. showSavedPath
            // picks success or error by whether the path is null.
            activity.runOnUiThread(() -> showSavedPath(activity, path));
        }).start();
    }

    public static void showSavedPath(Activity activity, String path) {
        if (path != null) {
            ToastMaker.showSuccess(activity, ConfigKeys.applyCipher("") + path, Toast.LENGTH_SHORT, true).show();
        } else {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            // A failed decode shows an error and keeps the previous result.
            Bitmap picked = FileUtils.decodeSampledBitmap(FileUtils.getPathFromUri(getApplicationContext(), intent.getData()), 1024, 1024);
            if (picked == null) {
                ToastMaker.showError(this, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
                return;
            }
            // Only the processed picture is kept and shown.
            bitmap = process(picked);
            binding.img.setImageBitmap(bitmap);
        }
    }
}
