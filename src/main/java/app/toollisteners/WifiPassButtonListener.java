/*
 * Click handler for a dialog button. It closes the dialog, copies the current text of the bound
 * input field to the clipboard as plain text, and shows a toast on the holder's host activity.
 * Both modes run the same steps, so the caller chooses which field is copied by passing it as
 * input. WifiPassDialogListener creates one listener for each of the two buttons.
 */
package app.toollisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.click.ApplyKeys;
import app.toast.ToastMaker;

import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.yuntu.activity.WifiPassActivity.WifiPassHolder;

import java.util.Objects;

public final class WifiPassButtonListener implements View.OnClickListener {
    public final int mode;
    public final WifiPassHolder holder;
    public final AlertDialog dialog;
    public final TextInputEditText input;

    public WifiPassButtonListener(WifiPassHolder holder, AlertDialog dialog, TextInputEditText input, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                WifiPassHolder wifiHolder = this.holder;
                AppCompatDialog appDialog = this.dialog;
                AppCompatEditText editText = this.input;
                // Throws NullPointerException before the dialog is touched if no holder was
                // supplied, since the toast below needs its hostActivity.
                Objects.requireNonNull(wifiHolder);
                // Dismissing first means the dialog closes even if the clipboard step below
                // throws, because nothing in this method catches exceptions.
                appDialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager)view.getContext().getSystemService(ApplyKeys.applyCipher(""));
                clipboard.setPrimaryClip(ClipData.newPlainText(ApplyKeys.applyCipher(""), editText.getText().toString()));
                ToastMaker.make(wifiHolder.hostActivity, ApplyKeys.applyCipher(""), 0, true).show();
                break;
            default:
                wifiHolder = this.holder;
                appDialog = this.dialog;
                editText = this.input;
                Objects.requireNonNull(wifiHolder);
                appDialog.dismiss();
                clipboard = (ClipboardManager)view.getContext().getSystemService(ApplyKeys.applyCipher(""));
                clipboard.setPrimaryClip(ClipData.newPlainText(ApplyKeys.applyCipher(""), editText.getText().toString()));
                ToastMaker.make(wifiHolder.hostActivity, ApplyKeys.applyCipher(""), 0, true).show();
        }

    }
}
