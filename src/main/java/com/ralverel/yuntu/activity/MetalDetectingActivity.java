/*
 * Shows the strength of the magnetic field and flags values above a fixed threshold as metal.
 * initSensor in SensorActivity registers the magnetic field sensor. onSensorChanged then updates
 * the number, the progress bar and the state text on every reading.
 */
package com.ralverel.yuntu.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.view.View;

import app.toollisteners.ExtraClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.databinding.ActivityMetalBinding;

// Metal detector: the strength of the magnetic field; well above the earth's own field means metal nearby.
public class MetalDetectingActivity extends SensorActivity<ActivityMetalBinding> {
    /**
     * Android reports the magnetic field in microtesla. The earth's own field is roughly 25 to 65
     * µT, so 80 sits above it.
     */
    static final float THRESHOLD = 80;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initSensor(binding.toolBar, new ExtraClickListener(this), Sensor.TYPE_MAGNETIC_FIELD, binding.state);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        // The field's magnitude across the three axes. (30, 40, 0) gives 50, which counts as none,
        // and (60, 60, 0) gives about 84.9, which counts as found.
        float strength = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        binding.value.setText(getString(R.string.metal_value, strength));
        // The bar takes the rounded strength, so 84.9 shows as 85.
        binding.progress.setProgress(Math.round(strength));
        binding.state.setText(strength > THRESHOLD ? R.string.metal_found : R.string.metal_none);
    }

    public static void onBackClick(MetalDetectingActivity activity, View view) {
        activity.finish();
    }
}
