/*
 * Works like the click listener for the browser dialogs, but runs when the dialog is shown. Kind 0
 * forwards to BrowserActivity.onBrowserDialogShow, and kind 1 forwards to
 * VipVideoBrowserActivity.onVipDialogShow. Each gets the stored AlertDialog, the three strings and
 * the DialogInterface that was shown.
 */
package app.toollisteners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.yuntu.activity.BrowserActivity;
import com.ralverel.yuntu.activity.VipVideoBrowserActivity;

public final class BrowserDialogShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final AlertDialog dialog;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int kind;

    public BrowserDialogShowListener(BrowserActivity activity, AlertDialog dialog,
                                     String firstText, String secondText, String thirdText) {
        this.kind = 0;
        target    = activity;
        this.dialog = dialog;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public BrowserDialogShowListener(VipVideoBrowserActivity activity, AlertDialog dialog,
                                     String firstText, String secondText, String thirdText) {
        this.kind = 1;
        target = activity;
        this.dialog = dialog;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                BrowserActivity.onBrowserDialogShow((BrowserActivity) target, dialog, firstText, secondText, thirdText, dialogInterface);
                return;
            // Every kind other than 0 lands here, which relies on target having been built by the
            // VipVideoBrowserActivity constructor.
            default:
                VipVideoBrowserActivity.onVipDialogShow((VipVideoBrowserActivity) target, dialog, firstText, secondText, thirdText, dialogInterface);
                return;
        }
    }
}
