/*
 * Shows a protractor view over a camera preview. initActivity sets up a touch listener that turns
 * each touch point into an angle, then asks for camera permission in a dialog that cannot be
 * dismissed. The dialog's button listeners take it from there, and start() opens the camera and
 * runs the preview. The camera field is the only state shared with onDestroy, which stops and
 * releases it.
 */
package com.ralverel.yuntu.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import app.toollisteners.NegativeButtonListener;
import app.toollisteners.PositiveButtonListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityProtractorBinding;

// Protractor over the camera picture: asks for the camera first; dragging sets the arm and shows its angle.
public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> {
    Camera camera;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        binding.protractor.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = event.getX() - binding.protractor.getCenterX();
                // Flipped because screen y grows downward, so touches above the centre give a
                // positive dy, as in maths angles.
                float dy = binding.protractor.getCenterY() - event.getY();
                // Clamping dy at 0 keeps the angle within 0–180 degrees: a touch below the centre
                // on the left gives dx -50, dy 0, and atan2(0, -50) is 180 degrees.
                float angle = (float) Math.toDegrees(Math.atan2(Math.max(dy, 0), dx));
                binding.protractor.setAngle(angle);
                binding.angle.setText(Math.round(angle) + "°");
            }
            // Returning true for every action keeps the move events of the same gesture coming to
            // this listener.
            return true;
        });
        new MaterialAlertDialogBuilder(this)
                .setMessage(R.string.protractor_permission)
                .setCancelable(false)
                .setPositiveButton(R.string.permission_grant, new PositiveButtonListener(this))
                .setNegativeButton(R.string.permission_cancel, new NegativeButtonListener(this))
                .show();
    }

    // Called once the camera permission is granted: shows the camera picture behind the protractor.
    public void start() {
        try {
            camera = Camera.open();
            // Rotates the preview image by 90 degrees.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(binding.surface.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, R.string.camera_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when start never ran or when Camera.open threw.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
