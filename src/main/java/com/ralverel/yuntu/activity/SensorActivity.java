/*
 * Subclasses call initSensor during setup and implement onSensorChanged. onResume registers only
 * when a sensor was found, and onPause always unregisters. initSensor must run before the first
 * onPause, because onPause uses sensorManager without a null check.
 */
package com.ralverel.yuntu.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;

// A screen that reads one sensor while it is in front (LevelActivity, MetalDetectingActivity): listens from
// onResume to onPause at UI rate; without the sensor it says so and listens to nothing.
public abstract class SensorActivity<VB extends ViewBinding> extends BaseActivity<VB> implements SensorEventListener {
    SensorManager sensorManager;
    Sensor sensor;

    // The toolbar with its navigation listener, and the default sensor of the given type ("no sensor" in status without one).
    protected void initSensor(Toolbar toolBar, View.OnClickListener navigation, int sensorType, TextView status) {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(navigation);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor gives null when the device lacks this type, and then onResume never
        // registers.
        sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            status.setText(R.string.no_sensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a listener that was never registered is allowed, so no sensor check is
        // needed here.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
