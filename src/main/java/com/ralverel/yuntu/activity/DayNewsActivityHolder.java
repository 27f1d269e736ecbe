/*
 * Receives the picture that DayNewsActivity loads through Glide, puts it into the activity's card,
 * and keeps the bitmap so that save can write it to storage later. Saving shows a loading dialog,
 * writes the file with DialogUtils and starts a media scan with a MediaScanListener built on this
 * holder. When the write fails, the dialog is closed right away.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.widget.Toast;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.view.View;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.toollisteners.MediaScanListener;
import app.toast.ToastMaker;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.Date;

// Glide target of DayNewsActivity's news picture: shows it, and saves it on request (scan: MediaScanListener 1).
public class DayNewsActivityHolder extends CustomTarget<Bitmap> {
    public final DayNewsActivity hostActivity;
    public Bitmap bitmap;

    public DayNewsActivityHolder(DayNewsActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap is kept in a field because save needs it after this callback has returned;
        // the field stays null until the load completes.
        bitmap = resource;
        hostActivity.binding.card.setVisibility(View.VISIBLE);
        hostActivity.binding.image.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public void save() {
        DialogUtils.showLoadingDialog(hostActivity);
        String savedPath = DialogUtils.saveBitmap(bitmap, ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date()) + ConfigKeys.applyCipher(""));
        if (savedPath != null) {
            MediaScannerConnection.scanFile(hostActivity, new String[]{savedPath}, null, new MediaScanListener(this));
            ToastMaker.showSuccess(hostActivity, ConfigKeys.applyCipher("") + savedPath, Toast.LENGTH_SHORT, true).show();
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }
}
