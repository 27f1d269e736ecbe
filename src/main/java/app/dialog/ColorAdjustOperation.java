/*
 * Adjusts one pixel per call and writes the result into a row-major array at y*width+x. Mode 0
 * turns the pixel gray, mode 1 inverts each colour channel, and any other mode keeps the colour
 * but changes its alpha.
 */
package app.dialog;

import android.graphics.Color;

/**
 * Color adjust function
 */
public final class ColorAdjustOperation implements BitmapProcessor.PixelCallback {

	public final int mode;
	public final int[] pixels;
	public final int width;

	@Override
	public final void apply(int x, int y, int a, int r, int g, int b) {
		switch (this.mode) {
			default:
				// alpha is taken from the red channel
				pixels[y * width + x] = Color.argb(r, r, g, b);
				break;
			case 0:
				// Integer division truncates, e.g. 30, 60 and 91 give 181/3 = 60 for all three
				// channels; alpha is kept.
				pixels[y * width + x] = Color.argb(a, r = (r + g + b) / 3, r, r);
				break;
			case 1:
				pixels[y * width + x] = Color.argb(a, 255 - r, 255 - g, 255 - b);
				break;
		}
	}

	public ColorAdjustOperation(int[] pixels, int width, int mode) {
		this.mode = mode;
		this.pixels = pixels;
		this.width = width;
	}
}
