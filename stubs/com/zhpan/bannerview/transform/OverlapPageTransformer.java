// Stand-in for com.zhpan.bannerview.transform.OverlapPageTransformer (not served): pages beside the
// current one shrink (down to minScale), turn, fade to unSelectedItemAlpha and slide under it.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class OverlapPageTransformer implements ViewPager2.PageTransformer {
    private static final float SCALING = 0.2f;
    private final int orientation;
    private final float minScale;
    private final float unSelectedItemRotation;
    private final float unSelectedItemAlpha;
    private final float itemGap;

    public OverlapPageTransformer(int orientation, float minScale, float unSelectedItemRotation,
                                  float unSelectedItemAlpha, float itemGap) {
        // This stub has no range checks; the library rejects a minScale or unSelectedItemAlpha
        // outside 0 to 1.
        this.orientation = orientation;
        this.minScale = minScale;
        this.unSelectedItemRotation = unSelectedItemRotation;
        this.unSelectedItemAlpha = unSelectedItemAlpha;
        this.itemGap = itemGap;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        page.setElevation(-Math.abs(position));
        float scale = Math.max(1f - distance * SCALING, minScale);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * (1f - unSelectedItemAlpha));
        float rotation = -Math.signum(position) * distance * unSelectedItemRotation;
        float shift = -position * ((1f - scale) + itemGap / 100f);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setRotationY(rotation);
            page.setTranslationX(shift * page.getWidth());
        } else {
            page.setRotationX(rotation);
            page.setTranslationY(shift * page.getHeight());
        }
    }
}
