/*
 * Pixel tool built on the shared PictureToolActivity screen, whose process step is
 * BitmapMosaic.mosaic.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.click.ViewClickListener;
import app.dialog.BitmapMosaic;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;

// Pixel picture: square mosaic blocks, forty across.
public class PicturePixelActivity extends PictureToolActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initTool(new ViewClickListener(this), new MainClickListener(this), new ExtraClickListener(this));
    }

    @Override
    public Bitmap process(Bitmap source) {
        // Block size is the width over 40, floored and at least 1: 1000 pixels gives 25, and
        // anything under 80 gives 1.
        return BitmapMosaic.mosaic(source, Math.max(1, source.getWidth() / 40));
    }
}
