package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;

import app.click.ActivityClickListener;
import app.dialog.BitmapProcessor;
import app.dialog.ColorAdjustOperation;
import app.listeners2.ExtraClickListener;
import app.listeners2.MainClickListener;
import app.listeners2.MediaScanCompleteListener;

// Grey picture: each pixel becomes the mean of its red, green and blue.
public class PictureGreyActivity extends PictureToolActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initTool(new ActivityClickListener(this), new MainClickListener(this), new ExtraClickListener(this));
    }

    @Override
    public Bitmap process(Bitmap source) {
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        BitmapProcessor.process(source, new ColorAdjustOperation(pixels, source.getWidth(), 0));
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    public MediaScannerConnection.OnScanCompletedListener scanListener() {
        return new MediaScanCompleteListener(this);
    }
}
