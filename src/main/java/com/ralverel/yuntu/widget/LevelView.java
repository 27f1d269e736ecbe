/*
 * Draws a level with a fixed outer ring, a small centre ring and a bubble that is offset in
 * proportion to the tilt on each axis. setTilt stores both angles and triggers a redraw.
 */
package com.ralverel.yuntu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// A bubble level: the bubble moves away from the low side, to the rim at 45 degrees of tilt.
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tiltX;
    private float tiltY;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Tilt about the phone's y axis (x, left/right) and x axis (y, top/bottom), in degrees.
    public void setTilt(float x, float y) {
        tiltX = x;
        tiltY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.95f;
        float bubble = r / 6;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, bubble * 1.2f, paint);
        // Tilt is divided by 45 and clamped to the range -1 to 1, then scaled to the free travel r
        // minus bubble. Example: with r 190, the bubble is about 31.7 and the travel about 158.3.
        // A tilt of 22.5 gives dx of about 79.2. A tilt of 60 clamps to 158.3, so the bubble sits
        // against the rim.
        float dx = Math.max(-1, Math.min(1, tiltX / 45)) * (r - bubble);
        float dy = Math.max(-1, Math.min(1, tiltY / 45)) * (r - bubble);
        paint.setStyle(Paint.Style.FILL);
        // The bubble turns green only when both axes are within 1 degree of level. Otherwise it is
        // orange.
        paint.setColor(Math.abs(tiltX) < 1 && Math.abs(tiltY) < 1 ? Color.GREEN : Color.rgb(255, 160, 0));
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }
}
