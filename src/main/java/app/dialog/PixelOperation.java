/*
 * Computes one colour per call and writes it into a row-major target array at y*width+x. The int[]
 * constructor fixes mode 3, which maps each channel through a lookup table. The bitmap
 * constructor's modes combine the given channels with the source pixel at (x, y): 0 takes its
 * alpha, 1 adds its colour, and 2 scales by it.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Per-pixel operation that combines the given colors with a bitmap or a lookup table.
 */
public final class PixelOperation implements BitmapProcessor.PixelCallback {

	public final int mode;
	public final Object source;
	public final int[] target;
	public final int width;

	@Override
	public final void apply(int x, int y, int a, int r, int g, int b) {
		switch (this.mode) {
			default:
				// Expects source to be an int[] table, as the three-argument constructor supplies,
				// with an entry for every channel value passed in.
				target[y * width + x] = Color.argb(a, ((int[])source)[r], ((int[])source)[g], ((int[])source)[b]);
				break;
			case 0:
				target[y * width + x] = Color.argb(Color.alpha(((Bitmap)source).getPixel(x, y)), r, g, b);
				break;
			case 1:
				int pixel = ((Bitmap)source).getPixel(x, y);
				r += Color.red(pixel);
				g += Color.green(pixel);
				b += Color.blue(pixel);
				int[] arr = target;
				int i2 = y * width + x;
				int[] iArr2 = new int[3];
				// Sums above 255 are clamped, e.g. red 200 plus source red 100 gives 255; alpha is
				// forced opaque.
				iArr2[0] = (r > 255 ? 255 : r);
				iArr2[1] = (g > 255 ? 255 : g);
				iArr2[2] = (b > 255 ? 255 : b);
				arr[i2] = Color.argb(255, iArr2[0], iArr2[1], iArr2[2]);
				break;
			case 2:
				pixel = ((Bitmap)source).getPixel(x, y);
				// Each channel becomes 255 times the source channel divided by the given one, e.g.
				// source red 100 and r 200 give 255/2 = 127, capped at 255.
				target[y * width + x] = Color.argb(255,
						Math.min(255, (int) (255.0F / ((float) r / Color.red(pixel)))),
						Math.min(255, (int) (255.0F / ((float) g / Color.green(pixel)))),
						Math.min(255, (int) (255.0F / ((float) b / Color.blue(pixel))))
				);
				break;
		}
	}

	public PixelOperation(int[] target, int width, int[] source) {
		this.mode = 3;
		this.source = source;
		this.target = target;
		this.width = width;
	}

	public PixelOperation(Bitmap source, int[] target, int width, int mode) {
		this.mode = mode;
		this.source = source;
		this.target = target;
		this.width = width;
	}
}
