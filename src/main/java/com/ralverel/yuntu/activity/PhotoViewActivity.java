/*
 * Shows one picture loaded with Glide and saves it to storage. open passes the picture's address
 * and title as extras, and initActivity reads them back with the same keys. onSaveClick takes the
 * loaded bitmap and shows a loading dialog. It then runs PhotoViewActivityHandler on a new thread,
 * which writes the file, starts a media scan and reports the path on the UI thread.
 */
package com.ralverel.yuntu.activity;

import android.content.Context;
import android.widget.Toast;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanCompleteListener;
import app.toast.ToastMaker;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPhotoViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

// Shows one picture (its address or path and a title come as extras) and saves it.
public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding> {

    // Saves the shown picture in the background; its scan listener (MediaScanCompleteListener kind 0) tells the gallery.
    public static class PhotoViewActivityHandler implements Runnable {
        public final PhotoViewActivity activity;
        public final Bitmap bitmap;

        public PhotoViewActivityHandler(PhotoViewActivity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // Runs on the background thread started by onSaveClick. saveBitmap gets a folder and a
            // file name built around the current time, and returns the written path or null.
            String path = DialogUtils.saveBitmap(bitmap, ConfigKeys.applyCipher(""),
                    ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date())
                            + ConfigKeys.applyCipher(""));
            if (path != null) {
                // On success the scan listener receives this handler. The loading dialog is
                // dismissed directly only when saving failed.
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanCompleteListener(this));
            } else {
                DialogUtils.loadingDialog.dismiss();
            }
            // run is off the main thread, so the UI update goes through runOnUiThread. path can be
            // null here, and showSavedPath receives it as it is.
            activity.runOnUiThread(() -> PictureToolActivity.showSavedPath(activity, path));
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The title and the address below are read with the same keys that open writes.
        binding.toolBar.setTitle(getIntent().getStringExtra(ConfigKeys.applyCipher("")));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        binding.button1.setOnClickListener(new MainClickListener(this));
        // Glide loads asynchronously, so until the load finishes the view may not hold a
        // BitmapDrawable. onSaveClick checks for that.
        Glide.with(this).load(getIntent().getStringExtra(ConfigKeys.applyCipher(""))).into(binding.img);
    }

    // Opens the picture at url under the given title (the wallpaper grids).
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(ConfigKeys.applyCipher(""), url);
        intent.putExtra(ConfigKeys.applyCipher(""), title);
        context.startActivity(intent);
    }

    public static void onBackClick(PhotoViewActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onSaveClick(PhotoViewActivity activity, View view) {
        // When no bitmap is loaded yet, this shows an error toast and starts no thread.
        if (!(activity.binding.img.getDrawable() instanceof BitmapDrawable)) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        DialogUtils.showLoadingDialog(activity);
        // The bitmap is taken from the view on the UI thread, and only the saving runs on the new
        // thread.
        new Thread(new PhotoViewActivityHandler(activity, ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap())).start();
    }
}
