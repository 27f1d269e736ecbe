/*
 * Handles a choice made in a single-choice list dialog opened for one app entry. The constructor
 * fixes the ApkAdapter and the entry's position, and onClick reads the checked row rather than the
 * which argument. Each of the six rows acts on the ItemInfo at that position in
 * owner.hostActivity.arrayList: it launches the app, starts an activity built from its package
 * name, copies the package name, runs an ApkDownloadTask, or sends its file. Each action sits in
 * its own try block, and its exceptions are caught and ignored.
 */
package app.toollisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.entity.ItemInfo;
import app.dialog.DialogUtils;
import app.toast.ToastMaker;

import com.ralverel.yuntu.activity.ApkDownloadTask;
import com.ralverel.yuntu.adapter.ApkAdapter;

import java.io.File;

public final class ApkOptionClickListener implements DialogInterface.OnClickListener {
    public final ApkAdapter owner;

    /**
     * Index into owner.hostActivity.arrayList. It is read when the user clicks, so the list must
     * still hold the same entry there.
     */
    public final int position;

    public ApkOptionClickListener(ApkAdapter owner, int position) {
        this.owner = owner;

        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The checked list item picks the action for the app at this position
        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // A result of -1 means no row is checked, and then nothing happens. Only one of the
        // following branches can match a given row.
        if (checkedItemPosition != -1) {
            if (checkedItemPosition == 0) {
                try {
                    // Looks up the launch intent for the entry's package name and copies it into a
                    // new Intent.
                    owner.hostActivity.startActivity(new Intent(owner.hostActivity.getPackageManager()
                            .getLaunchIntentForPackage(((ItemInfo) owner.hostActivity.arrayList.get(position)).packageName)));
                } catch (Exception e) {}
            }
            if (checkedItemPosition == 1) {
                try {
                    // The intent action and the URI scheme both come from ConfigKeys. The package
                    // name becomes the URI's scheme-specific part, with no fragment.
                    owner.hostActivity.startActivity(new Intent(ConfigKeys.applyCipher(""),
                            Uri.fromParts(ConfigKeys.applyCipher(""),
                            ((ItemInfo) owner.hostActivity.arrayList.get(position)).packageName, null)));
                } catch (Exception e) {}
            }
            if (checkedItemPosition == 2) {
                try {
                    ((ClipboardManager) owner.hostActivity.getSystemService(ConfigKeys.applyCipher("")))
                            .setPrimaryClip(ClipData.newPlainText(ConfigKeys.applyCipher(""),
                            ((ItemInfo) owner.hostActivity.arrayList.get(position)).packageName));
                    // The toast appears only after the clip is set, because any exception thrown
                    // earlier skips it.
                    ToastMaker.makeToast(owner.hostActivity, ConfigKeys.applyCipher(""), 0, true).show();
                } catch (Exception e) {}
            }
            if (checkedItemPosition == 3) {
                try {
                    // The loading dialog is shown before the task starts, so it is already visible
                    // while the worker runs.
                    DialogUtils.showLoadingDialog(owner.hostActivity);
                    new ApkDownloadTask(owner, owner.hostActivity, position).startWorker();
                } catch (Exception e) {}
            }
            if (checkedItemPosition == 4) {
                try {
                    owner.hostActivity.startActivity(new Intent(ConfigKeys.applyCipher(""),
                            Uri.fromParts(ConfigKeys.applyCipher(""),
                            ((ItemInfo) owner.hostActivity.arrayList.get(position)).packageName, null)));
                } catch (Exception e) {}
            }
            if (checkedItemPosition == 5) {
                try {
                    // Sends the file at the entry's filePath, not its package name.
                    owner.hostActivity.sendFile(new File(((ItemInfo) owner.hostActivity.arrayList.get(position)).filePath));
                } catch (Exception e) {}
            }
        }
    }
}
