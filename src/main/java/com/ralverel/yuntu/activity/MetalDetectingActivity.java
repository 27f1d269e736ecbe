package com.ralverel.yuntu.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import app.listeners2.ExtraClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityMetalBinding;

// Metal detector: the strength of the magnetic field; well above the earth's own field means metal nearby.
public class MetalDetectingActivity extends BaseActivity<ActivityMetalBinding> implements SensorEventListener {
    static final float THRESHOLD = 80;
    SensorManager sensorManager;
    Sensor magnetometer;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ExtraClickListener(this));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetometer == null) {
            binding.state.setText(R.string.no_sensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (magnetometer != null) {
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
        float[] v = event.values;
        float strength = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        binding.value.setText(getString(R.string.metal_value, strength));
        binding.progress.setProgress(Math.round(strength));
        binding.state.setText(strength > THRESHOLD ? R.string.metal_found : R.string.metal_none);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static void onExtraClick(MetalDetectingActivity activity, View view) {
        activity.finish();
    }
}
