/*
 * A Robolectric test of CameraPreview's start and stop against the shadow camera. It skips the
 * configuration step by marking the preview configured with a 640 by 480 resolution. It then
 * checks that the camera opens and previews at that size, that stop clears the previewing flag,
 * the callback's handler and the camera, and that a second start previews again.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPreviewTest {

    // The first start reads the screen through a hidden system-service name and stops there, so the
    // preview is started here as configured: it opens the camera, sets the preview size and starts.
    @Test
    public void opensAndConfiguresPreview() throws Exception {
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication());
        // Both fields are set before start, and the resolution becomes the camera's preview size.
        preview.configured = true;
        preview.config.previewResolution = new Point(640, 480);
        SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
        preview.start(surface.getHolder());

        assertNotNull(preview.camera);
        assertTrue(preview.previewing);
        assertTrue(shadowOf(preview.camera).isPreviewing());
        Camera.Size size = preview.camera.getParameters().getPreviewSize();
        assertEquals(640, size.width);
        assertEquals(480, size.height);

        // Gives the preview callback a handler, so the test can see stop clear it.
        preview.previewCallback.handler = new Handler(Looper.getMainLooper());
        // Kept because stop nulls preview.camera, and the released instance is still needed for
        // the checks that follow.
        Camera first = preview.camera;
        preview.stop();
        assertFalse(preview.previewing);
        assertFalse(shadowOf(first).isPreviewing());
        assertNull(preview.previewCallback.handler);
        // Stopping releases the camera, and a later start opens and previews again.
        assertTrue(shadowOf(first).isReleased());
        assertNull(preview.camera);
        // The same holder is reused; the previewing flag and the new camera's state show the
        // restart.
        preview.start(surface.getHolder());
        assertTrue(preview.previewing);
        assertTrue(shadowOf(preview.camera).isPreviewing());
    }
}
