/*
 * Saves a bitmap for the hidden-picture activity in two stages, chosen by kind. Kind 0 starts a
 * new thread that runs a kind 1 copy of this task with the same owner and bitmap, then marks both
 * input images ready and clears isHanding. Kind 1 writes the bitmap through DialogUtils.saveBitmap
 * under a name built from the current time, then has the media scanner index the file.
 */
package app.toollisteners;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.PictureHideActivity;
import com.ralverel.yuntu.activity.PictureHideScanListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PictureSaveTask implements Runnable {

    public final int kind;
    public final PictureHideActivity.PictureHideWorker owner;
    public final Bitmap bitmap;

    public PictureSaveTask(PictureHideActivity.PictureHideWorker owner, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The flags below are set straight after the thread starts, without waiting for
                // the save to finish.
                new Thread(new PictureSaveTask(owner, bitmap, 1)).start();
                PictureHideActivity activity = owner.activity;
                activity.isInputImage1Ready = activity.isInputImage2Ready = true;
                owner.activity.isHanding = false;
                break;
            }
            default: {
                // The file name is the current time, formatted with SimpleDateFormat, placed
                // between a ConfigKeys prefix and suffix.
                String path = DialogUtils.saveBitmap(bitmap,
                        ConfigKeys.applyCipher(""),
                        ConfigKeys.applyCipher("")
                        + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date())
                        + ConfigKeys.applyCipher(""));
                // A null path means the save did not produce a file, so no scan is started and the
                // loading dialog is closed right away.
                if (path != null) {
                    MediaScannerConnection.scanFile(owner.activity, new String[]{path}, null,
                            new PictureHideScanListener(owner));
                } else {
                    DialogUtils.loadingDialog.dismiss();
                }
                // Runs on the UI thread in both cases, so showSavedPath also receives a null path
                // after a failed save.
                owner.activity.runOnUiThread(() -> owner.showSavedPath(path));
                break;
            }
        }
    }
}
