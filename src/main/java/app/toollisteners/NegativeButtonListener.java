/*
 * Negative-button listener for three dialogs, chosen by constructor. The CompassServantActivity
 * dialog goes to onCalibrateQuitClick and the HomeFourFragment dialog to onDonateNegativeClick,
 * both with the dialog and which. The ProtractorActivity dialog is handled inline.
 */
package app.toollisteners;

import android.app.Activity;
import android.content.DialogInterface;

import com.ralverel.yuntu.activity.CompassServantActivity;
import com.ralverel.yuntu.activity.ProtractorActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final Object target;

    /**
     * 0 for compass, 1 for protractor, 2 for fragment; onClick casts target according to this
     * value.
     */
    public final int kind;

    public NegativeButtonListener(CompassServantActivity activity) {
        this.kind   = 0;
        target      = activity;
    }

    public NegativeButtonListener(ProtractorActivity activity) {
        this.kind   = 1;
        target      = activity;
    }

    public NegativeButtonListener(HomeFourFragment fragment) {
        this.kind   = 2;
        target      = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                CompassServantActivity.onCalibrateQuitClick((CompassServantActivity) target, dialog, which);
                return;
            case 1: {
                // Closes the dialog and then finishes the activity, so the negative button leaves
                // the protractor screen.
                Activity activity = (ProtractorActivity) target;
                dialog.dismiss();
                activity.finish();
                return;
            }
            default:
                HomeFourFragment.onDonateNegativeClick((HomeFourFragment) target, dialog, which);
        }
    }
}
