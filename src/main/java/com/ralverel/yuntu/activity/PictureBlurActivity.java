/*
 * Blurs the picked picture; the shared flow lives in PictureToolActivity, and this class supplies
 * the blur step and the scan listener.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;

import app.click.ViewClickListener;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanCompletedListener;

import jp.wasabeef.glide.transformations.internal.FastBlur;

// Blurred picture (glide-transformations' stack blur).
public class PictureBlurActivity extends PictureToolActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initTool(new ViewClickListener(this), new MainClickListener(this), new ExtraClickListener(this));
    }

    @Override
    public Bitmap process(Bitmap source) {
        // Blur radius 25. With false, FastBlur works on a copy and leaves the source bitmap
        // untouched.
        return FastBlur.blur(source, 25, false);
    }

    @Override
    public MediaScannerConnection.OnScanCompletedListener scanListener() {
        return new MediaScanCompletedListener(this);
    }

    /**
     * Passes the scan result on to PictureToolActivity's onMediaScanned.
     */
    public static void onImageScanned(PictureBlurActivity activity, String path, Uri uri) {
        onMediaScanned(activity, path, uri);
    }
}
