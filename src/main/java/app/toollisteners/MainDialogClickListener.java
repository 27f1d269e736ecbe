/*
 * Forwards a click on a button of the MainActivity dialog. Kind 0 calls onPermissionGrantClick and
 * any other kind calls onPermissionRefuseClick, each with the stored dialog and the clicked view.
 */
package app.toollisteners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.yuntu.activity.MainActivity;

public final class MainDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public MainDialogClickListener(MainActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MainActivity.onPermissionGrantClick(activity, dialog, v);
                break;
            }
            default: {
                MainActivity.onPermissionRefuseClick(activity, dialog, v);
                break;
            }
        }
    }
}
