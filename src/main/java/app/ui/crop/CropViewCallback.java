package app.ui.crop;

/**
 * Callback that UCropView's crop image hands its crop bounds changes to (uCrop's CropBoundsChangeListener),
 * implemented by {@link app.ui.cropview.UCropViewBinder}.
 */
public interface CropViewCallback {
}
