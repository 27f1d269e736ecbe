package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;

// Walks a bitmap's pixels and hands each one, split into its channels, to a PixelCallback
// (ColorAdjustOperation, PixelOperation), which writes its result into its own pixel array.
public final class BitmapProcessor {

    public interface PixelCallback {
        void apply(int x, int y, int a, int r, int g, int b);
    }

    public static void forEachPixel(Bitmap bitmap, PixelCallback callback) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                callback.apply(x, y, Color.alpha(pixel), Color.red(pixel), Color.green(pixel), Color.blue(pixel));
            }
        }
    }
}
