// Stand-in for com.zhpan.bannerview.transform.ScaleInTransformer (not served): pages beside the current
// one shrink towards minScale as they move away from the centre.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float CENTER = 0.5f;
    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        // The library also sets elevation to minus the absolute position so the centre page draws
        // on top; this stub leaves elevation alone.
        int width = view.getWidth();
        view.setPivotY(view.getHeight() / 2f);
        float scale;
        if (position < -1) {
            scale = minScale;
            view.setPivotX(width);
        } else if (position <= 1) {
            scale = (1 - Math.abs(position)) * (1 - minScale) + minScale;
            view.setPivotX(position < 0 ? width * (CENTER + CENTER * -position) : width * ((1 - position) * CENTER));
        } else {
            scale = minScale;
            view.setPivotX(0);
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
