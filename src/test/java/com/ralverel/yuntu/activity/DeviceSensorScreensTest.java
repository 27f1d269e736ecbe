package com.ralverel.yuntu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.yuntu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import player.media.DispatchingListener;
import request.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class DeviceSensorScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));

    private Sensor add(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    static void navigate(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void sensorScreensSayWhenTheSensorIsMissing() {
        CompassActivity compass = Robolectric.setupActivity(CompassActivity.class);
        assertEquals(context.getString(R.string.no_sensor), compass.binding.direction.getText().toString());
        LevelActivity level = Robolectric.setupActivity(LevelActivity.class);
        assertEquals(context.getString(R.string.no_sensor), level.binding.angle.getText().toString());
        MetalDetectingActivity metal = Robolectric.setupActivity(MetalDetectingActivity.class);
        assertEquals(context.getString(R.string.no_sensor), metal.binding.state.getText().toString());
    }

    @Test
    public void compassShowsTheHeadingAndGoesBack() {
        Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = add(Sensor.TYPE_MAGNETIC_FIELD);
        CompassActivity activity = Robolectric.setupActivity(CompassActivity.class);
        send(accelerometer, 0, 0, 9.81f);
        send(magnetic, 0, 30, -40);
        assertEquals("0°", activity.binding.degree.getText().toString());
        assertEquals("北", activity.binding.direction.getText().toString());
        // North to the left of the top: the phone faces east.
        send(magnetic, -30, 0, -40);
        assertEquals("90°", activity.binding.degree.getText().toString());
        assertEquals("东", activity.binding.direction.getText().toString());
        assertEquals(90f, activity.binding.dial.getDegree(), 0.5f);
        navigate(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fengShuiCompassShowsTheMountainsAndAsksForCalibration() {
        Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = add(Sensor.TYPE_MAGNETIC_FIELD);
        CompassServantActivity activity = Robolectric.setupActivity(CompassServantActivity.class);
        send(accelerometer, 0, 0, 9.81f);
        send(magnetic, -30, 0, -40);
        assertEquals("坐酉向卯", activity.binding.direction.getText().toString());

        activity.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        CompassServantActivity other = Robolectric.setupActivity(CompassServantActivity.class);
        other.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_UNRELIABLE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void levelAndMetalDetectorReadTheirSensors() {
        Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = add(Sensor.TYPE_MAGNETIC_FIELD);
        LevelActivity level = Robolectric.setupActivity(LevelActivity.class);
        send(accelerometer, 0, 0, 9.81f);
        assertEquals(context.getString(R.string.level_angle, 0f, 0f), level.binding.angle.getText().toString());
        send(accelerometer, 4.905f, 0, 8.496f);
        assertEquals(context.getString(R.string.level_angle, 30f, 0f), level.binding.angle.getText().toString());

        MetalDetectingActivity metal = Robolectric.setupActivity(MetalDetectingActivity.class);
        send(magnetic, 30, 0, -40);
        assertEquals(context.getString(R.string.metal_value, 50f), metal.binding.value.getText().toString());
        assertEquals(context.getString(R.string.metal_none), metal.binding.state.getText().toString());
        send(magnetic, 120, 0, -40);
        assertEquals(126, metal.binding.progress.getProgress());
        assertEquals(context.getString(R.string.metal_found), metal.binding.state.getText().toString());
    }

    @Test
    public void protractorAsksForTheCameraThenMeasures() {
        ProtractorActivity activity = Robolectric.setupActivity(ProtractorActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // The permission answer as the screen's request delivers it: denied leaves the camera off, granted starts it.
        ProtractorActivity denied = Robolectric.setupActivity(ProtractorActivity.class);
        grantOrDeny(denied, PackageManager.PERMISSION_DENIED);
        assertTrue(denied.camera == null);
        ProtractorActivity granted = Robolectric.setupActivity(ProtractorActivity.class);
        shadowOf(granted.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        grantOrDeny(granted, PackageManager.PERMISSION_GRANTED);
        ShadowCamera camera = shadowOf(granted.camera);
        assertTrue(camera.isPreviewing());
        assertTrue(camera.getPreviewDisplay() == granted.binding.surface.getHolder());

        float cx = granted.binding.protractor.getCenterX();
        float cy = granted.binding.protractor.getCenterY();
        granted.binding.protractor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 50, cy - 50, 0));
        assertEquals("135°", granted.binding.angle.getText().toString());
    }

    private static void grantOrDeny(ProtractorActivity activity, int result) {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        new RequestBuilder(activity).add(Manifest.permission.CAMERA).start(new DispatchingListener(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }
}
