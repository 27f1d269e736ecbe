/*
 * An OnShowListener wires an AlertDialog's buttons after the dialog appears, in one of three modes
 * set by the constructor used. Mode 0 hands the activity, dialog and seek bar to
 * DrawActivity.onSeekBarDialogShow. Modes 1 and 2 fetch the positive and negative buttons and
 * install their own click listeners. A listener set straight on the button replaces the dialog's
 * automatic dismiss, so the dialog stays open until a listener closes it.
 */
package app.toollisteners;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.ViewClickDispatcher;

import com.ralverel.yuntu.activity.DrawActivity;

import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogButtonsShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AlertDialog dialog;
    /**
     * first and second hold the constructor's extra arguments; their types depend on mode, and
     * onShow casts them back by that same mode.
     */
    public final Object first;
    public final Object second;

    public DialogButtonsShowListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.mode = 0;
        this.first = activity;
        this.dialog = dialog;
        this.second = seekBar;
    }

    public DialogButtonsShowListener(AlertDialog dialog, Context context, String text) {
        this.mode = 1;
        this.dialog = dialog;
        this.first = context;
        this.second = text;
    }

    public DialogButtonsShowListener(AlertDialog dialog, HashMap map, Context context) {
        this.mode = 2;
        this.dialog = dialog;
        this.first = map;
        this.second = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button positiveButton;
        Button negativeButton;
        switch(this.mode) {
            case 0:
                DrawActivity.onSeekBarDialogShow((DrawActivity)this.first, this.dialog, (DiscreteSeekBar)this.second, dialogInterface);
                break;
            case 1:
                // getButton gives usable buttons only once the dialog exists on screen, which is
                // why the wiring waits for onShow.
                positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new ActionClickListener(this.dialog, (Context)this.first, (String)this.second));
                // Kind 9 falls to DialogCloseListener's default branch, so the negative button
                // just dismisses.
                negativeButton.setOnClickListener(new DialogCloseListener(this.dialog, 9));
                break;
            // Mode 2: positive goes to a ViewClickDispatcher holding the map and context, negative
            // to an ActionClickListener given the map, dialog and context.
            default:
                positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                HashMap map = (HashMap)this.first;
                Context context = (Context)this.second;
                positiveButton.setOnClickListener(new ViewClickDispatcher(map, context));
                negativeButton.setOnClickListener(new ActionClickListener(map, this.dialog, context));
        }

    }
}
