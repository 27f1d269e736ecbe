/*
 * When the dialog is shown, installs DialogDismissListener on its positive button and
 * DialogCancelListener on its negative button, each given the dialog and a fixed int.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.toollisteners.DialogCancelListener;
import app.toollisteners.DialogDismissListener;

public final class ConfirmDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public ConfirmDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        // AlertDialog buttons can be fetched only after the dialog is shown, which is why this
        // wiring runs in onShow rather than when the dialog is built.
        Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);

        Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);

        positiveButton.setOnClickListener(new DialogDismissListener(dialog, 7));
        negativeButton.setOnClickListener(new DialogCancelListener(dialog, 11));
    }
}
