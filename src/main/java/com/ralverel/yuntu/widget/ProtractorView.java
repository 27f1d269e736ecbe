/*
 * Draws a protractor whose centre is the middle of the bottom edge. It has a tick scale from 0 to
 * 180 degrees, a red baseline at 0 and a red arm at the angle given to setAngle. getCenterX and
 * getCenterY expose the same centre that onDraw uses. Angles go counter-clockwise from the
 * right-hand baseline.
 */
package com.ralverel.yuntu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// A half-circle protractor on the bottom edge with a degree scale and one arm at the set angle.
public class ProtractorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getCenterX() {
        return getWidth() / 2f;
    }

    public float getCenterY() {
        return getHeight();
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getCenterX();
        float cy = getCenterY();
        // Because cy is the full height, the radius is limited by half the width or by the height.
        // For a 400 by 300 view, r is min(200, 300) times 0.95, which is 190.
        float r = Math.min(cx, cy) * 0.95f;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(r / 200);
        // Draws 181 ticks, one per degree including both ends. Example with r 190: every 10th
        // degree is 19 long, every other 5th degree is about 12.7 long, and the rest are about 6.3
        // long.
        for (int d = 0; d <= 180; d++) {
            double a = Math.toRadians(d);
            float len = d % 10 == 0 ? r / 10 : d % 5 == 0 ? r / 15 : r / 30;
            // y is subtracted because screen y grows downwards. This places 90 degrees straight
            // up, at (cx, cy minus r).
            canvas.drawLine(cx + (float) Math.cos(a) * r, cy - (float) Math.sin(a) * r,
                    cx + (float) Math.cos(a) * (r - len), cy - (float) Math.sin(a) * (r - len), paint);
        }
        paint.setColor(Color.RED);
        paint.setStrokeWidth(r / 100);
        double a = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy - (float) Math.sin(a) * r, paint);
        canvas.drawLine(cx, cy, cx + r, cy, paint);
    }
}
