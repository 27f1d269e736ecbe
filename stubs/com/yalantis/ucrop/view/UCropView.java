// Stand-in for com.yalantis.ucrop.view.UCropView (uCrop, not served): the crop view's frame, named only as
// the field type of app/ui/cropview's binders; nothing in the app calls a member of it.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    public UCropView(Context context, AttributeSet attrs) {
        // This stub leaves the frame empty; uCrop's UCropView inflates its crop image and overlay
        // views here.
        super(context, attrs);
    }
}
