package app.ui.crop;

/**
 * Callback that UCropView's overlay hands its crop frame changes to (uCrop's OverlayViewChangeListener),
 * implemented by {@link app.ui.cropview.UCropViewFrameBinder}.
 */
public interface CropViewFrame {
}
