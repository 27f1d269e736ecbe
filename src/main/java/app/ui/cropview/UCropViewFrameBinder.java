/*
 * Adapts a UCropView as a CropViewFrame by keeping it in a final field; it declares no methods of
 * its own.
 */
package app.ui.cropview;

import com.yalantis.ucrop.view.UCropView;

import app.ui.crop.CropViewFrame;

/**
 * <p>说明：UCropView 框架绑定器</p>
 */
public class UCropViewFrameBinder implements CropViewFrame {
    public final UCropView cropView;

    /**
     * <p>方法说明：构造 UCropViewFrameBinder 实例</p>
     */
    public UCropViewFrameBinder(UCropView view) {
        this.cropView = view;
    }
}
