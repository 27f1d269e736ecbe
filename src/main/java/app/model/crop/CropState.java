/*
 * Mutable crop record of a crop rectangle, an image rectangle, a scale and a rotation; the RectF
 * references are stored as passed, so later changes to them show here.
 */
package app.model.crop;

import android.graphics.RectF;

public class CropState {
    public RectF cropRect;
    public RectF imageRect;
    public float scale;
    public float rotation;

    public CropState(RectF cropRect, RectF imageRect, float scale, float rotation) {
        this.cropRect = cropRect;
        this.imageRect = imageRect;
        this.scale = scale;
        this.rotation = rotation;
    }
}
