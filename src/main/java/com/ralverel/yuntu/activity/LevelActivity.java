/*
 * Turns accelerometer readings into two tilt angles for a bubble level. initSensor in
 * SensorActivity registers the accelerometer, and each reading arrives in onSensorChanged. That
 * method draws the tilt on the level view and writes both angles into the angle text.
 */
package com.ralverel.yuntu.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.view.View;

import app.toollisteners.MainClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.databinding.ActivityLevelBinding;

// Bubble level: the tilt to the sides and to the top from the accelerometer.
public class LevelActivity extends SensorActivity<ActivityLevelBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initSensor(binding.toolBar, new MainClickListener(this), Sensor.TYPE_ACCELEROMETER, binding.angle);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Roll is the angle of the x axis out of the horizontal. Lying flat (x=0, y=0, z=9.8)
        // gives 0°, and x=4.9, y=0, z=8.49 gives atan2(4.9, 8.49) ≈ 30°.
        float roll = (float) Math.toDegrees(Math.atan2(x, Math.hypot(y, z)));
        float pitch = (float) Math.toDegrees(Math.atan2(y, Math.hypot(x, z)));
        // Pitch is negated only for the drawing. The text shows both angles as magnitudes, so it
        // does not say which way the device leans.
        binding.level.setTilt(roll, -pitch);
        binding.angle.setText(getString(R.string.level_angle, Math.abs(roll), Math.abs(pitch)));
    }

    public static void onBackClick(LevelActivity activity, View view) {
        activity.finish();
    }
}
