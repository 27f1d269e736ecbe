package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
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
    public final DayNewsActivity this$0;
    public Bitmap bitmap;

    public DayNewsActivityHolder(DayNewsActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        bitmap = resource;
        this$0.binding.card.setVisibility(View.VISIBLE);
        this$0.binding.image.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public void save() {
        DialogUtils.showLoadingDialog(this$0);
        String savedPath = DialogUtils.saveBitmap(bitmap, ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date()) + ConfigKeys.applyCipher(""));
        if (savedPath != null) {
            MediaScannerConnection.scanFile(this$0, new String[]{savedPath}, null, new MediaScanListener(this));
            ToastMaker.showSuccess(this$0, ConfigKeys.applyCipher("") + savedPath, 0, true).show();
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }
}
