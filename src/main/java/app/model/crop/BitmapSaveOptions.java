/*
 * Mutable parameters for saving a bitmap: the size bounds maxWidth and maxHeight, the compression
 * format and quality, the input and output paths, and the image's Dimensions. The constructor only
 * assigns its arguments, with no checks.
 */
package app.model.crop;

import android.graphics.Bitmap;

public class BitmapSaveOptions {
    public int maxWidth, maxHeight;
    public Bitmap.CompressFormat compressFormat;
    public int quality;
    public String inputPath, outputPath;
    public Dimensions imageSize;

    public BitmapSaveOptions(int maxWidth, int maxHeight,
                             Bitmap.CompressFormat compressFormat, int quality,
                             String inputPath, String outputPath, Dimensions imageSize) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.compressFormat = compressFormat;
        this.quality = quality;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.imageSize = imageSize;
    }
}
