/*
 * A variant of the compass that labels the dial with the 24 mountains and shows a sitting and a
 * facing mountain instead of the eight points. It reuses the parent's sensor handling and replaces
 * only the two hooks and onAccuracyChanged. There, a low or unreliable magnetic reading asks the
 * user once to calibrate, and the user can either carry on or leave the screen.
 */
package com.ralverel.yuntu.activity;

import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import app.click.ViewClickListener;
import app.toollisteners.NegativeButtonListener;
import app.toollisteners.SettingsDialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.R;

// Feng shui compass: the compass with the ring of the 24 mountains; shows the sitting and facing mountain.
// A low accuracy of the magnetic field asks once for a figure-eight calibration.
public class CompassServantActivity extends CompassActivity {
    /**
     * Splitting on the empty pattern yields one string per character, 24 in all, indexed from 0 in
     * the order written.
     */
    static final String[] MOUNTAINS = "子癸丑艮寅甲卯乙辰巽巳丙午丁未坤申庚酉辛戌乾亥壬".split("");
    private boolean calibrationAsked;

    @Override
    void bindNavigation() {
        binding.dial.setLabels(MOUNTAINS);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
    }

    @Override
    void showDirection(float degree) {
        // Each mountain spans 15°: at 100° the facing index is round(6.67) = 7, 乙, and the sitting
        // mountain is the opposite one, (7 + 12) % 24 = 19, 辛.
        int facing = Math.round(degree / 15) % 24;
        binding.direction.setText("坐" + MOUNTAINS[(facing + 12) % 24] + "向" + MOUNTAINS[facing]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && accuracy <= SensorManager.SENSOR_STATUS_ACCURACY_LOW
                && !calibrationAsked) {
            // The flag is set before the dialog so that later accuracy reports on this screen do
            // not stack up more dialogs.
            calibrationAsked = true;
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.compass_calibrate)
                    .setPositiveButton(R.string.compass_calibrate_ok, new SettingsDialogClickListener(this))
                    .setNegativeButton(R.string.compass_calibrate_quit, new NegativeButtonListener(this))
                    .show();
        }
    }

    public static void onBackClick(CompassServantActivity activity, View view) {
        activity.finish();
    }

    public static void onCalibrateOkClick(CompassServantActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onCalibrateQuitClick(CompassServantActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
