/*
 * Gives a MaterialButton a DialogCancelListener built from the dialog and the which code, so a
 * click acts for that dialog button.
 */
package app.dialogs;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;

import app.toollisteners.DialogCancelListener;

public final class ButtonBinder {
    public static void bindButton(AlertDialog dialog, int which, MaterialButton button) {
        button.setOnClickListener(new DialogCancelListener(dialog, which));
    }
}
