/*
 * Show listener that attaches click handlers to an AlertDialog's buttons once the dialog is
 * displayed, because getButton only returns the buttons after the dialog has been created. The
 * wifi constructor sets mode 0 and the fragment constructor sets mode 1. The owner and extra
 * fields are typed Object and are cast back in onShow according to mode.
 */
package app.toollisteners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.activity.WifiPassActivity.WifiPassHolder;
import com.ralverel.yuntu.fragment.HomeFourFragment;

import java.util.Objects;

public final class WifiPassDialogListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final Object owner;
    public final AlertDialog dialog;
    public final TextInputEditText input;
    public final Object extra;

    public WifiPassDialogListener(WifiPassHolder holder, AlertDialog dialog, TextInputEditText input, TextInputEditText secondInput) {
        this.mode = 0;
        this.owner = holder;
        this.dialog = dialog;
        this.input = input;
        this.extra = secondInput;
    }

    public WifiPassDialogListener(HomeFourFragment fragment, AlertDialog dialog, TextInputEditText input, TextInputLayout layout) {
        this.mode = 1;
        this.owner = fragment;
        this.dialog = dialog;
        this.input = input;
        this.extra = layout;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button positiveButton;
        Button negativeButton;
        switch(this.mode) {
            case 0:
                WifiPassHolder holder = (WifiPassHolder)this.owner;
                AlertDialog alertDialog = this.dialog;
                TextInputEditText firstInput = this.input;
                TextInputEditText secondInput = (TextInputEditText)this.extra;
                Objects.requireNonNull(holder);
                positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // The positive button copies firstInput and the negative button copies
                // secondInput, each through a WifiPassButtonListener that also dismisses the
                // dialog. Setting a click listener directly on the button replaces the dialog's
                // own button handling, which is why the dismiss is done explicitly.
                positiveButton.setOnClickListener(new WifiPassButtonListener(holder, alertDialog, firstInput, 0));
                negativeButton.setOnClickListener(new WifiPassButtonListener(holder, alertDialog, secondInput, 1));
                break;
            default:
                // Mode 1 delegates entirely to the fragment, passing the dialog, the input field,
                // its TextInputLayout and the shown dialog interface.
                HomeFourFragment.bindEditDialogButtons((HomeFourFragment)this.owner, this.dialog, this.input, (TextInputLayout)this.extra, dialogInterface);
        }

    }
}
