/*
 * Builds pixelated copies of a bitmap by cutting it into square blocks of mosaicWidth pixels and
 * averaging each block's colour with averageColor over the pixels gathered by readBlockPixels.
 * mosaic fills each block with that colour, while drawTextMosaic draws one character of a string
 * per block in that colour over a background colour.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import app.text.StringDecoder;

/**
 * 位图马赛克处理
 */
public class BitmapMosaic {
	/**
	 * Averages red, green and blue separately and ignores alpha, so the result is always opaque;
	 * e.g. 0xFF0000 and 0x0000FF give r=255, b=255 over 2 pixels, and 127.5 rounds to 128, giving
	 * argb(255,128,0,128).
	 */
	public static  int averageColor(int[] pixels) {
		int r = 0, g = 0, b = 0;// color
		for (int pixel : pixels) {
			r += (pixel & 0xff0000) >> 16;
			g += (pixel & 0xff00) >> 8;
			b += (pixel & 0xff);
		}
		float len = pixels.length;// color count
		return Color.argb(255, Math.round(r / len), Math.round(g / len), Math.round(b / len));
	}

	/**
	 * 方块马赛克
	 * @param bitmap 显示的bitmap
	 * @param mosaicWidth 马赛克块的大小
	 * @return Bitmap
	 */
	public static  Bitmap mosaic(Bitmap bitmap, int mosaicWidth) {
		if (bitmap == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// A size that is not a multiple of mosaicWidth is cut down to one, e.g. 105x100 with
		// blocks of 10 gives 100x100, so a partial strip at the right or bottom edge is left out.
		Bitmap result = Bitmap.createBitmap(
				bitmap.getWidth() % mosaicWidth == 0 ?
						bitmap.getWidth() : bitmap.getWidth() / mosaicWidth * mosaicWidth,
				bitmap.getHeight() % mosaicWidth == 0 ?
						bitmap.getHeight() : bitmap.getHeight() / mosaicWidth * mosaicWidth,
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(0x00000fff);
		for (int y = 0; y < height; y += mosaicWidth) {
			for (int x = 0; x < width; x += mosaicWidth) {
				int color = averageColor(readBlockPixels(bitmap, x, y, mosaicWidth, mosaicWidth));
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(color);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(x, y, x + mosaicWidth, y + mosaicWidth, paint);
			}
		}
		return result;
	}

	/**
	 * 读取位图中一个方块的像素
	 * @param bitmap 位图
	 * @param x 方块的x坐标
	 * @param y 方块的y坐标
	 * @param w 方块的宽
	 * @param h 方块的高
	 * @return int[]
	 */
	public static  int[] readBlockPixels(Bitmap bitmap, int x, int y, int w, int h) {
		// The array always holds w*h entries; near the right or bottom edge fewer pixels are read,
		// and the unread slots stay 0 and are still counted by averageColor.
		int pixels[] = new int[w * h];
		int pixel = 0;
		for (int j = y; j < h + y && j < bitmap.getHeight(); j++) {
			for (int i = x; i < w + x && i < bitmap.getWidth(); i++) {
				pixels[pixel] = bitmap.getPixel(i, j);
				pixel++;
			}
		}
		return pixels;
	}

	/**
	 * 方块文字马赛克
	 *
	 * @param bitmap 源位图
	 * @param bgcolor 底色
	 * @param text 字符
	 * @param mosaicWidth 马赛克方块的大小
	 * @return Bitmap
	 */
	public static Bitmap drawTextMosaic(Bitmap bitmap, int bgcolor, String text, int mosaicWidth) {
		if (bitmap == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap result = Bitmap.createBitmap(
				bitmap.getWidth() % mosaicWidth == 0 ?
						bitmap.getWidth() : bitmap.getWidth() / mosaicWidth * mosaicWidth,
				bitmap.getHeight() % mosaicWidth == 0 ?
						bitmap.getHeight() : bitmap.getHeight() / mosaicWidth * mosaicWidth,
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(bgcolor);
		// j indexes text and is declared outside the row loop, so characters carry on across rows
		// instead of restarting at each row.
		for (int y = 0, j = 0; y < height; y += mosaicWidth) {
			for (int x = 0; x < width; x += mosaicWidth) {
				int color = averageColor(readBlockPixels(bitmap, x, y, mosaicWidth, mosaicWidth));
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(color);
				paint.setTextSize(mosaicWidth);
				Paint.FontMetrics fm = paint.getFontMetrics();
				// The baseline sits mosaicWidth minus the font descent below the block's top,
				// keeping descenders inside the block.
				float textSize = mosaicWidth - fm.descent;
				canvas.drawText(String.valueOf(text.charAt(j)), x, y + textSize, paint);
				// After the last character, j wraps to 0; text must be non-empty, or charAt fails
				// on the first block.
				if (j++ == text.length() - 1) {
					j = 0;
				}
			}
		}
		return result;
	}
}
