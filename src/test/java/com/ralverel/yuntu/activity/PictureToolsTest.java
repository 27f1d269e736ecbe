/*
 * Runs the one-picture tool screens under Robolectric with native graphics, so bitmaps hold real
 * pixels that can be read back. pick writes a one-colour PNG into the screen's cache and answers
 * the pick request the screen has started, so it must follow a click on that screen's pick button.
 * shownPixel then reads the result back out of the ImageView. The tests check each tool's output
 * colour, the input checks that guard saving, and that text and a watermark change the picture.
 */
package com.ralverel.yuntu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.ralverel.yuntu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

// The one-picture tools: pick a picture made here, see it processed; and the checks before saving.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    // Writes a picture of one colour and answers the screen's pick request with it.
    static void pick(Activity activity, int color, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("pick", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so every pixel keeps the exact colour the tests compare against.
            // The quality argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the request recorded by the earlier button click; without that click there is
        // nothing to answer. The result carries a file Uri, as a picker would.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static int shownPixel(ImageView view, int x, int y) {
        // Assumes the tool has set a BitmapDrawable on the view; any other drawable makes the cast
        // fail.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void pickedPictureIsShownProcessed() throws Exception {
        int red = Color.rgb(240, 15, 0);
        List<Class<? extends PictureToolActivity>> tools = Arrays.asList(PictureGreyActivity.class, PictureColourActivity.class, PicturePixelActivity.class, PictureBlurActivity.class);
        // Worked from red (240, 15, 0). Grey is the channel average, (240+15+0)/3 = 85. Colour
        // inverts each channel: 255-240=15, 255-15=240, 255-0=255. Pixelating or blurring a
        // picture of one colour leaves it unchanged, so both stay red.
        int[] expected = {Color.rgb(85, 85, 85), Color.rgb(15, 240, 255), red, red};
        for (int i = 0; i < tools.size(); i++) {
            PictureToolActivity activity = (PictureToolActivity) Robolectric.buildActivity(tools.get(i)).setup().get();
            activity.binding.button1.performClick();
            pick(activity, red, 40);
            // The message names the tool, so a failing step shows which one failed. Pixel (20, 20)
            // is the centre of the 40-pixel picture.
            assertEquals(tools.get(i).getSimpleName(), expected[i], shownPixel(activity.binding.img, 20, 20));
        }
    }

    @Test
    public void savingNeedsAPictureAndColourAndText() {
        PictureGreyActivity grey = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        // Saving before any picture is picked is refused with a toast.
        grey.binding.button2.performClick();
        assertNotNull(ShadowToast.getLatestToast());

        PictureColorActivity color = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        color.binding.button1.performClick();
        assertTrue(color.binding.textInputLayout.isErrorEnabled());
        // A hex colour with a non-hex digit must be refused, just like empty input.
        color.binding.textInputEditText.setText("#12345z");
        color.binding.button1.performClick();
        assertTrue(color.binding.textInputLayout.isErrorEnabled());

        PictureTextActivity text = Robolectric.buildActivity(PictureTextActivity.class).setup().get();
        text.binding.button2.performClick();
        assertTrue(text.binding.textInputLayout.isErrorEnabled());

        PictureUrlActivity url = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        url.binding.button3.performClick();
        assertTrue(url.binding.textInputLayout.isErrorEnabled());
    }

    @Test
    public void textAndWatermarkAreDrawnOnThePicture() throws Exception {
        PictureTextActivity text = Robolectric.buildActivity(PictureTextActivity.class).setup().get();
        text.binding.button1.performClick();
        pick(text, Color.RED, 400);
        text.binding.textInputEditText.setText("字");
        text.binding.button2.performClick();
        Bitmap mosaic = ((BitmapDrawable) text.binding.img.getDrawable()).getBitmap();
        int white = 0;
        // A 400-pixel picture gives rows 0 to 399, so y / 10 runs from 0 to 39 and fits the 40
        // counters. A taller result would run past the array.
        int[] coloured = new int[40]; // per row of 10-pixel blocks: each block holds its own character
        for (int y = 0; y < mosaic.getHeight(); y++) {
            for (int x = 0; x < mosaic.getWidth(); x++) {
                white += mosaic.getPixel(x, y) == Color.WHITE ? 1 : 0;
                coloured[y / 10] += Color.red(mosaic.getPixel(x, y)) > Color.green(mosaic.getPixel(x, y)) ? 1 : 0;
            }
        }
        // White pixels show the text was drawn. Red-dominant pixels in the first and last bands
        // show the picked red still fills the picture from top to bottom.
        assertTrue(white > 0 && coloured[0] > 0 && coloured[39] > 0);

        PictureWaterActivity water = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        water.binding.button1.performClick();
        pick(water, Color.BLACK, 200);
        water.binding.textInputEditText.setText("WATERMARK");
        // No save click follows: checking the centre toggle alone is expected to redraw the image
        // with the mark.
        water.binding.toggleGroup.check(R.id.toggleCenter);
        Bitmap marked = ((BitmapDrawable) water.binding.img.getDrawable()).getBitmap();
        boolean changed = false;
        // Row 100 is the middle of the 200-pixel black picture; any pixel there that is not black
        // counts as the mark.
        for (int x = 0; x < 200 && !changed; x++) {
            changed = marked.getPixel(x, 100) != Color.BLACK;
        }
        assertTrue(changed);
    }
}
