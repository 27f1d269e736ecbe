/*
 * Forwards a dialog button click to one of two handlers, chosen by the constructor used. Kind 0
 * calls CompassServantActivity.onCalibrateOkClick, and kind 1 calls
 * HomeFourFragment.onDonateNeutralClick. Both receive the dialog and the which index unchanged.
 */
package app.toollisteners;

import android.content.DialogInterface;

import com.ralverel.yuntu.activity.CompassServantActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds either the activity or the fragment, so it is typed Object and cast back in onClick.
     */
    public final Object target;

    public final int kind;

    public SettingsDialogClickListener(CompassServantActivity activity) {
        this.kind   = 0;
        target      = activity;
    }

    public SettingsDialogClickListener(HomeFourFragment fragment) {
        this.kind   = 1;
        target      = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                CompassServantActivity.onCalibrateOkClick((CompassServantActivity) target, dialog, which);
                return;
            // Any kind other than 0 is treated as the fragment case.
            default:
                HomeFourFragment.onDonateNeutralClick((HomeFourFragment) target, dialog, which);
        }
    }
}
