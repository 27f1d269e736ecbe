/*
 * Abstract holder pairing a mutable Bitmap with a BitmapListener whose interface declares no
 * methods.
 */
package app.dialog;

import android.graphics.Bitmap;

public abstract class BitmapSource {

	public Bitmap bitmap;
	public BitmapListener listener;

	public interface BitmapListener {
	}
}
