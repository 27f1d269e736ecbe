package com.ralverel.yuntu.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import app.listeners2.MainClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityLevelBinding;

// Bubble level: the tilt to the sides and to the top from the accelerometer.
public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {
    SensorManager sensorManager;
    Sensor accelerometer;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            binding.angle.setText(R.string.no_sensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float roll = (float) Math.toDegrees(Math.atan2(x, Math.hypot(y, z)));
        float pitch = (float) Math.toDegrees(Math.atan2(y, Math.hypot(x, z)));
        binding.level.setTilt(roll, -pitch);
        binding.angle.setText(getString(R.string.level_angle, Math.abs(roll), Math.abs(pitch)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static void onMainClick(LevelActivity activity, View view) {
        activity.finish();
    }
}
