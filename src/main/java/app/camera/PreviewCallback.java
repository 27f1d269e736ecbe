/*
 * Camera preview callback that sends one frame's bytes to a waiting handler, with the preview
 * width and height from config.previewResolution as arg1 and arg2, then forgets that handler.
 */
package app.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/** Hands one preview frame, with the preview size, to the handler waiting for it. */
public final class PreviewCallback implements Camera.PreviewCallback {
    public final CameraConfig config;
    public final boolean oneShot;
    public Handler handler;
    public int message;

    public PreviewCallback(CameraConfig config, boolean oneShot) {
        this.config = config;
        this.oneShot = oneShot;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = config.previewResolution;
        // When oneShot is false the callback unregisters itself from the camera after this frame;
        // when true it stays registered.
        if (!oneShot) {
            camera.setPreviewCallback(null);
        }
        if (handler != null) {
            Message msg = handler.obtainMessage(message, resolution.x, resolution.y, data);
            msg.sendToTarget();
            // Clearing the handler means later frames reach no one until a caller sets it again.
            handler = null;
        }
    }
}
