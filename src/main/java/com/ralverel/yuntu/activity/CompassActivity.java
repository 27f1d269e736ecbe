/*
 * Reads the accelerometer and the magnetic field sensor, combines their latest readings into a
 * heading in degrees, and shows that heading on the dial, as a number and as one of eight compass
 * points. The listeners are registered in onResume and removed in onPause, so readings arrive only
 * while the screen is in front. bindNavigation and showDirection are hooks that the subclass
 * overrides; both are called from this class's own flow.
 */
package com.ralverel.yuntu.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import app.toollisteners.ExtraClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityCompassBinding;

// Compass: the heading from the accelerometer and the magnetic field, on a turning dial.
public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {
    static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    SensorManager sensorManager;
    Sensor accelerometer;
    Sensor magnetometer;
    /**
     * These hold the latest three-axis reading of each sensor; the flags below stay false until
     * each sensor has delivered once, so no heading is computed from an unfilled array.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindNavigation();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // When either sensor is missing, the registration in onResume is skipped and this message
        // stays in place of a direction.
        if (accelerometer == null || magnetometer == null) {
            binding.direction.setText(R.string.no_sensor);
        }
    }

    void bindNavigation() {
        binding.toolBar.setNavigationOnClickListener(new ExtraClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings cannot give a matrix, for example in
        // free fall; the views then keep their last values.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth comes in radians between -π and π; adding 360 before the modulo maps it
            // into 0 up to 360, so -90° becomes 270°.
            float degree = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            binding.dial.setDegree(degree);
            // Rounding can reach 360, which the modulo shows as 0; for example 359.6 gives 0°.
            binding.degree.setText(Math.round(degree) % 360 + "°");
            showDirection(degree);
        }
    }

    void showDirection(float degree) {
        // Each point covers 45° centred on its direction: 350° gives round(7.78) = 8, and % 8
        // wraps that back to index 0, north.
        binding.direction.setText(DIRECTIONS[Math.round(degree / 45) % 8]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static void onBackClick(CompassActivity activity, View view) {
        activity.finish();
    }
}
