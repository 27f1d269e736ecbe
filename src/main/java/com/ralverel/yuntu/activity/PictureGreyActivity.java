/*
 * Grey tool built on the shared PictureToolActivity screen. process hands each picked picture to
 * adjusted with mode 0. Saves are scanned with a MediaScanCompleteListener in place of the default
 * listener.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;

import app.click.ViewClickListener;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanCompleteListener;

// Grey picture: each pixel becomes the mean of its red, green and blue.
public class PictureGreyActivity extends PictureToolActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initTool(new ViewClickListener(this), new MainClickListener(this), new ExtraClickListener(this));
    }

    @Override
    public Bitmap process(Bitmap source) {
        // Mode 0 is the same grey pass that PictureHideActivity runs on both of its inputs.
        return adjusted(source, 0);
    }

    @Override
    public MediaScannerConnection.OnScanCompletedListener scanListener() {
        return new MediaScanCompleteListener(this);
    }
}
