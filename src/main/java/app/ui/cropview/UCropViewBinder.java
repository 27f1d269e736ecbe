/*
 * Adapts a UCropView as a CropViewCallback by keeping it in a final field; it declares no methods
 * of its own.
 */
package app.ui.cropview;

import com.yalantis.ucrop.view.UCropView;

import app.ui.crop.CropViewCallback;

/**
 * <p>说明：UCropView 绑定器</p>
 */
public class UCropViewBinder implements CropViewCallback {
    public final UCropView cropView;

    /**
     * <p>方法说明：构造 UCropViewBinder 实例</p>
     */
    public UCropViewBinder(UCropView view) {
        this.cropView = view;
    }
}
