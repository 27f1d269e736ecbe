/*
 * Copies all pixels of a bitmap into one int array with a single getPixels call. It then visits
 * them row by row, left to right, splitting each ARGB color into channels for the callback.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Walks the pixels of a bitmap and hands each one, split into its channels, to a callback.
 */
public final class BitmapProcessor {

    public interface PixelCallback {
        void apply(int x, int y, int a, int r, int g, int b);
    }

    public static void process(Bitmap bitmap, PixelCallback callback) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The row stride equals width, so pixel (x, y) sits at y * width + x; for example, (2, 1)
        // in a 4-wide bitmap is index 6.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                callback.apply(x, y, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            }
        }
    }
}
