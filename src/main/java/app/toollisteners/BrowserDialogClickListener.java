/*
 * Lets one View.OnClickListener class serve the dialogs of both browser activities. The kind code
 * records which constructor was used: 0 calls BrowserActivity.onBrowserDialogClick, and 1 calls
 * VipVideoBrowserActivity.onVipDialogClick. Both receive the stored dialog, the three strings and
 * the clicked view, unchanged.
 */
package app.toollisteners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.yuntu.activity.BrowserActivity;
import com.ralverel.yuntu.activity.VipVideoBrowserActivity;

public final class BrowserDialogClickListener implements View.OnClickListener {
    /**
     * Typed Object so that either activity fits. onClick casts it back according to kind.
     */
    public final Object target;
    public final AlertDialog dialog;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int kind;

    public BrowserDialogClickListener(BrowserActivity activity, AlertDialog dialog,
                                      String firstText, String secondText, String thirdText) {
        this.kind = 0;
        target    = activity;
        this.dialog = dialog;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public BrowserDialogClickListener(VipVideoBrowserActivity activity, AlertDialog dialog,
                                      String firstText, String secondText, String thirdText) {
        this.kind = 1;
        target = activity;
        this.dialog = dialog;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BrowserActivity.onBrowserDialogClick((BrowserActivity) target, dialog, firstText, secondText, thirdText, view);
                return;
            // Every kind other than 0 takes this branch, so target must be a
            // VipVideoBrowserActivity here.
            default:
                VipVideoBrowserActivity.onVipDialogClick((VipVideoBrowserActivity) target, dialog, firstText, secondText, thirdText, view);
        }
    }
}
