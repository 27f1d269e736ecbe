/*
 * Draws a compass card. The labels sit on a ring, spaced 360/n degrees apart, and the whole card
 * is rotated by minus the heading. A fixed tick at the top of the ring marks the heading.
 * setLabels and setDegree both call invalidate, so the next onDraw uses the new values.
 */
package com.ralverel.yuntu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// A compass dial: the labels spaced evenly round a ring, the first one at north, turned so that north points north.
public class DialView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] labels = {"N", "E", "S", "W"};
    private float degree;

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        invalidate();
    }

    // The heading the top of the phone points at, in degrees from north.
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example for a 400 by 600 view: cx is 200, cy is 300 and r is 190. The stroke is then
        // about 3.2, and the label text is about 27 high, drawn 152 above the centre.
        float r = Math.min(cx, cy) * 0.95f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r, paint);
        // This tick is drawn before the rotation, so it stays at the top of the view and marks the
        // current heading.
        canvas.drawLine(cx, cy - r, cx, cy - r * 0.75f, paint);
        canvas.save();
        // Rotating by minus the heading keeps north pointing north. At a heading of 90 the first
        // label moves a quarter turn counter-clockwise, to the left side, and the second label
        // comes to the top.
        canvas.rotate(-degree, cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 7);
        for (int i = 0; i < labels.length; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            canvas.drawText(labels[i], cx, cy - r * 0.8f, paint);
            // Each label is drawn at the top and the canvas is then turned by one step. With 8
            // labels the step is 45 degrees. After the loop the card has made a full turn in
            // total, and restore undoes it.
            canvas.rotate(360f / labels.length, cx, cy);
        }
        canvas.restore();
    }
}
