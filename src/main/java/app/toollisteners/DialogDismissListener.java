/*
 * Click handler bound to an AlertDialog and an integer mode: mode 0 hands the dialog and the
 * clicked view to DrawActivity.onDialogButtonClick, and every other mode, including values outside
 * 0 to 6, simply dismisses the dialog.
 */
package app.toollisteners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.yuntu.activity.DrawActivity;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 leads to different behaviour, and any other value ends in
     * dismiss.
     */
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                DrawActivity.onDialogButtonClick(this.dialog, view);
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
