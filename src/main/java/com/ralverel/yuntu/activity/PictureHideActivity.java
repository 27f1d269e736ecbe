/*
 * The user picks two pictures into slots 101 and 102, and a background PictureHideWorker then
 * builds the combined picture in stages. Each stage wraps the previous pixel array as a bitmap and
 * runs it through BitmapProcessor with a ColorAdjustOperation or PixelOperation. The worker reads
 * image1 and image2 from the activity and posts progress and the finished picture back through
 * runOnUiThread. It then saves the result with PictureSaveTask. onMakeClick starts a run only when
 * both slots are filled and no run is marked in progress.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.click.ConfigKeys;
import app.dialog.BitmapProcessor;
import app.dialog.ColorAdjustOperation;
import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.dialog.PixelOperation;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.PictureHideClickListener;
import app.toollisteners.PictureSaveTask;
import app.toollisteners.ProgressRunnable;
import app.toast.ToastMaker;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureHideBinding;

// Hidden picture: two pictures made into one whose grey shows the first on a white background and the
// second on a black one (each pixel's alpha is 255 - first + second, its grey 255 * second / alpha).
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {
    /**
     * One picker intent serves both slots. Its type is set in initActivity, and the request code
     * tells the slots apart.
     */
    public final Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * Set only when a picked picture decodes, and onMakeClick needs both flags.
     */
    public boolean isInputImage1Ready = false;
    public boolean isInputImage2Ready = false;
    /**
     * Set true when a run starts, so further Make clicks are refused while it stays set.
     */
    public boolean isHanding = false;
    public Bitmap image1 = null;
    public Bitmap image2 = null;

    // Makes the picture in the background, reporting its progress, then hands it to PictureSaveTask.
    public static class PictureHideWorker implements Runnable {
        public final PictureHideActivity activity;

        public PictureHideWorker(PictureHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Bitmap first = activity.image1;
            int width = first.getWidth();
            int height = first.getHeight();
            // The second picture is scaled to the first one's size, so every per-pixel array below
            // has width * height entries indexed alike. The first picture keeps its own size.
            Bitmap second = Bitmap.createScaledBitmap(activity.image2, width, height, true);
            int[] up = new int[256];
            int[] down = new int[256];
            // up maps each grey level into 128..255 and down maps it into 0..127, using integer
            // halving: 200 gives 228 and 100, and 255 gives 255 and 127. So the first picture's
            // level always stays above the second's.
            for (int i = 0; i < 256; i++) {
                up[i] = 128 + i / 2;
                down[i] = i / 2;
            }
            int[] grey1 = new int[width * height];
            BitmapProcessor.process(first, new ColorAdjustOperation(grey1, width, 0));
            int[] grey2 = new int[width * height];
            BitmapProcessor.process(second, new ColorAdjustOperation(grey2, width, 0));
            progress(0.2f);
            int[] light = new int[width * height];
            BitmapProcessor.process(bitmap(grey1, width, height), new PixelOperation(light, width, up));
            int[] dark = new int[width * height];
            BitmapProcessor.process(bitmap(grey2, width, height), new PixelOperation(dark, width, down));
            Bitmap darkBitmap = bitmap(dark, width, height);
            progress(0.4f);
            int[] inverted = new int[width * height];
            BitmapProcessor.process(bitmap(light, width, height), new ColorAdjustOperation(inverted, width, 1));
            int[] sum = new int[width * height];
            BitmapProcessor.process(bitmap(inverted, width, height), new PixelOperation(darkBitmap, sum, width, 1));
            Bitmap sumBitmap = bitmap(sum, width, height);
            progress(0.6f);
            // With the first in 128..255 and the second in 0..127, alpha = 255 - first + second
            // stays within 0..254. Since alpha is never less than second, the grey 255 * second /
            // alpha never passes 255. For example, 228 and 50 give alpha 77 and grey about 165.
            int[] alpha = new int[width * height];
            BitmapProcessor.process(sumBitmap, new ColorAdjustOperation(alpha, width, 2));
            int[] grey = new int[width * height];
            BitmapProcessor.process(sumBitmap, new PixelOperation(darkBitmap, grey, width, 2));
            progress(0.8f);
            int[] result = new int[width * height];
            BitmapProcessor.process(bitmap(grey, width, height), new PixelOperation(bitmap(alpha, width, height), result, width, 0));
            Bitmap made = bitmap(result, width, height);
            progress(1f);
            // Views are touched only on the UI thread. The two posts run in the order queued, so
            // the picture is shown before the save starts.
            activity.runOnUiThread(() -> activity.binding.img.setImageBitmap(made));
            activity.runOnUiThread(() -> {
                DialogUtils.showLoadingDialog(activity);
                new PictureSaveTask(this, made, 0).run();
            });
        }

        /**
         * Posts each stage's fraction, 0.2 through 1, to the UI thread through a ProgressRunnable.
         */
        private void progress(float p) {
            activity.runOnUiThread(new ProgressRunnable(this, p));
        }

        /**
         * Wraps a pixel array as a new ARGB_8888 bitmap so the next BitmapProcessor pass can read
         * it.
         */
        private static Bitmap bitmap(int[] pixels, int width, int height) {
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }

        /**
         * Shows the same success or failure toast as the one-picture tools, through
         * PictureToolActivity.showSavedPath.
         */
        public void showSavedPath(String path) {
            PictureToolActivity.showSavedPath(activity, path);
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back and the second pick share PictureHideClickListener and are told apart by the index
        // 0 or 1.
        binding.toolBar.setNavigationOnClickListener(new PictureHideClickListener(this, 0));
        image.setType(ConfigKeys.applyCipher(""));
        binding.button1.setOnClickListener(new MainClickListener(this));
        binding.button2.setOnClickListener(new PictureHideClickListener(this, 1));
        binding.button3.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(PictureHideActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickClick(PictureHideActivity activity, View view) {
        activity.startActivityForResult(activity.image, 101);
    }

    public static void onPickSecondClick(PictureHideActivity activity, View view) {
        activity.startActivityForResult(activity.image, 102);
    }

    public static void onMakeClick(PictureHideActivity activity, View view) {
        // Refuses while a run is marked in progress or while either slot is empty.
        if (activity.isHanding || !activity.isInputImage1Ready || !activity.isInputImage2Ready) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // Marked before the thread starts, so a click that lands meanwhile is refused.
        activity.isHanding = true;
        activity.binding.progressBar.setProgress(0);
        new Thread(new PictureHideWorker(activity)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and other request codes are ignored. A failed decode leaves the slot and
        // its flag as they were.
        if ((requestCode == 101 || requestCode == 102) && resultCode == RESULT_OK && intent != null) {
            Bitmap picked = FileUtils.decodeSampledBitmap(FileUtils.getPathFromUri(getApplicationContext(), intent.getData()), 1024, 1024);
            if (picked == null) {
                ToastMaker.showError(this, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            } else if (requestCode == 101) {
                image1 = picked;
                isInputImage1Ready = true;
                binding.img1.setImageBitmap(picked);
            } else {
                image2 = picked;
                isInputImage2Ready = true;
                binding.img2.setImageBitmap(picked);
            }
        }
    }
}
