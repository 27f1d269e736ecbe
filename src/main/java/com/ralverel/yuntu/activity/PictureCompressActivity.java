/*
 * Produces a compressed version of the picked picture, with the shared pick, show and save flow
 * coming from PictureToolActivity.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.click.ViewClickListener;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;

import java.io.ByteArrayOutputStream;

// Compressed picture: the picture as it comes back from JPEG at half quality.
public class PictureCompressActivity extends PictureToolActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initTool(new ViewClickListener(this), new MainClickListener(this), new ExtraClickListener(this));
    }

    @Override
    public Bitmap process(Bitmap source) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 50 out of 100. The decoded bitmap keeps the source's size but carries JPEG's
        // losses, and any transparency is lost because JPEG has no alpha.
        source.compress(Bitmap.CompressFormat.JPEG, 50, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
