/*
 * Glide target for the decoded cover Bitmap. Each delivered bitmap goes, together with this
 * target, to a TaskRunnable on a new thread, and a failed load only closes the shared loading
 * dialog.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.dialog.DialogUtils;
import app.toollisteners.TaskRunnable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// Glide target for a short video's cover: saves the loaded picture off the main thread (TaskRunnable 0).
public class ShortVideoCoverLoader extends CustomTarget<Bitmap> {
    public final ShortVideoActivityHolder activity;

    public ShortVideoCoverLoader(ShortVideoActivityHolder holder) {
        this.activity = holder;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A fresh thread starts for every delivery, and the runnable reaches the holder through
        // this target's activity field.
        new Thread(new TaskRunnable(this, resource)).start();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // No TaskRunnable runs on failure, so the loading dialog has to be closed here.
        DialogUtils.loadingDialog.dismiss();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
