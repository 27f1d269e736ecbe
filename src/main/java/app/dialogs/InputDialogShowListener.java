/*
 * Installed as the input dialog's show listener, it takes over both buttons once they exist.
 * Replacing the positive button's click listener removes AlertDialog's automatic dismiss. The
 * dialog therefore stays open, with an error shown on the layout, while the input is empty.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.click.ConfigKeys;

/**
 * Buttons of the input dialogs of {@link ActionDispatcher}: the positive one closes the dialog only
 * when the input is not empty, the negative one closes it.
 */
public final class InputDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final TextInputEditText input;
    public final TextInputLayout layout;
    public final Context context;
    public final int mode;

    public InputDialogShowListener(AlertDialog dialog, TextInputEditText input, TextInputLayout layout, Context context, int mode) {
        this.dialog = dialog;
        this.input = input;
        this.layout = layout;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // TextUtils.isEmpty is true for null or zero-length text, so input made only of spaces
            // counts as filled and closes the dialog.
            if (TextUtils.isEmpty(input.getText())) {
                layout.setError(ConfigKeys.applyCipher(""));
                // The error text comes from ConfigKeys.applyCipher; enabling the error state makes
                // the layout display it under the field.
                layout.setErrorEnabled(true);
                return;
            }
            dialog.dismiss();
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> dialog.dismiss());
    }
}
