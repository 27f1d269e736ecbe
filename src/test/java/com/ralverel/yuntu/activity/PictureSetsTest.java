package com.ralverel.yuntu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

// The screens that work on several pictures (GIF maker, hidden picture, nine-grid) and the drawing board.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSetsTest {

    static Uri picture(Activity activity, int color, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("pick", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void answer(Activity activity, Intent data) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    // Runs the main looper's tasks one by one (background threads post to it) until done says so.
    static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void gifMakerListsPickedPicturesAndOpensOne() throws Exception {
        PictureGifmakerActivity activity = Robolectric.buildActivity(PictureGifmakerActivity.class).setup().get();
        activity.binding.button2.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        activity.binding.button1.performClick();
        ClipData clip = ClipData.newRawUri("", picture(activity, Color.RED, 20));
        clip.addItem(new ClipData.Item(picture(activity, Color.BLUE, 20)));
        Intent data = new Intent();
        data.setClipData(clip);
        answer(activity, data);
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        activity.binding.rv.layout(0, 0, 600, 600);
        activity.binding.rv.getChildAt(1).performClick();
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hiddenPictureShowsTheFirstOnWhiteAndTheSecondOnBlack() throws Exception {
        PictureHideActivity activity = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        activity.binding.button3.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(!activity.isHanding);
        activity.binding.button1.performClick();
        answer(activity, new Intent().setData(picture(activity, Color.BLACK, 10)));
        activity.binding.button2.performClick();
        answer(activity, new Intent().setData(picture(activity, Color.WHITE, 10)));
        assertTrue(activity.isInputImage1Ready && activity.isInputImage2Ready);
        activity.binding.button3.performClick();
        assertTrue(activity.isHanding);
        runUntil(() -> activity.binding.img.getDrawable() != null);
        int pixel = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap().getPixel(5, 5);
        // First (black) lifted to 128, second (white) lowered to 127: alpha 255 - 128 + 127, grey 255 * 127 / 254.
        assertEquals(254, Color.alpha(pixel));
        assertEquals(127, Color.red(pixel), 1);
        assertEquals(100, activity.binding.progressBar.getProgress());
    }

    @Test
    public void nineGridCutsThePickedPictureIntoNineSavedPieces() throws Exception {
        PictureNineActivity activity = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        answer(activity, new Intent().setData(picture(activity, Color.GREEN, 30)));
        runUntil(() -> activity.listmap.size() == 9);
        assertEquals(9, activity.binding.rv.getAdapter().getItemCount());
        for (java.util.HashMap<String, Object> map : activity.listmap) {
            assertTrue(new File(String.valueOf(map.values().iterator().next())).length() > 0);
        }

        PictureNineActivity broken = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        File notPicture = File.createTempFile("text", ".txt", broken.getCacheDir());
        answer(broken, new Intent().setData(Uri.fromFile(notPicture)));
        ShadowToast.reset();
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, broken.listmap.size());
    }

    @Test
    public void drawingBoardDrawsUndoesAndSetsTheStrokeWidth() {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        long now = SystemClock.uptimeMillis();
        activity.drawView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.drawView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 50, 0));
        assertEquals(1, activity.drawView.paths.size());
        activity.binding.button3.performClick();
        assertEquals(0, activity.drawView.paths.size());

        activity.binding.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DiscreteSeekBar seekBar = find(dialog.getWindow().getDecorView());
        seekBar.setProgress(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30f, activity.drawView.strokeWidth, 0f);
        assertTrue(!dialog.isShowing());
    }

    static DiscreteSeekBar find(View view) {
        if (view instanceof DiscreteSeekBar) {
            return (DiscreteSeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DiscreteSeekBar found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
