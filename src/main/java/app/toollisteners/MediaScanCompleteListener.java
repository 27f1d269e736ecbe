/*
 * Reacts to Android's media scanner finishing with a saved file, dispatching on a kind code that
 * the constructor overload fixes. Kind 0 broadcasts an intent carrying the scanned content Uri
 * from the photo viewer's activity, then closes the shared loading dialog. Kinds 1 to 5 pass the
 * path and Uri to the static onMediaScanned method of the matching picture activity.
 */
package app.toollisteners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.PhotoViewActivity;
import com.ralverel.yuntu.activity.PictureClarityActivity;
import com.ralverel.yuntu.activity.PictureColorActivity;
import com.ralverel.yuntu.activity.PictureColourActivity;
import com.ralverel.yuntu.activity.PictureGreyActivity;
import com.ralverel.yuntu.activity.PictureWaterActivity;

public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Set only by the six constructors, to a value from 0 to 5; the cast in onScanCompleted
     * depends on it.
     */
    public final int kind;
    /**
     * Holds a handler for kind 0 and an activity for kinds 1 to 5.
     */
    public final Object target;

    public MediaScanCompleteListener(PhotoViewActivity.PhotoViewActivityHandler handler) {
        this.kind = 0;
        this.target = handler;
    }

    public MediaScanCompleteListener(PictureClarityActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public MediaScanCompleteListener(PictureColorActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public MediaScanCompleteListener(PictureColourActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public MediaScanCompleteListener(PictureGreyActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public MediaScanCompleteListener(PictureWaterActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (kind) {
            case 0: {
                PhotoViewActivity.PhotoViewActivityHandler handler = (PhotoViewActivity.PhotoViewActivityHandler) target;
                // The intent action comes from ConfigKeys.applyCipher, and the scanned Uri is
                // attached as the intent's data.
                Intent intent = new Intent(ConfigKeys.applyCipher(""));
                intent.setData(uri);
                handler.activity.sendBroadcast(intent);
                // Closes the loading dialog kept in the static DialogUtils field, only after the
                // broadcast has been sent.
                DialogUtils.loadingDialog.dismiss();
                break;
            }
            case 1:
                PictureClarityActivity.onMediaScanned((PictureClarityActivity) target, path, uri);
                break;
            case 2:
                PictureColorActivity.onMediaScanned((PictureColorActivity) target, path, uri);
                break;
            case 3:
                PictureColourActivity.onMediaScanned((PictureColourActivity) target, path, uri);
                break;
            case 4:
                PictureGreyActivity.onMediaScanned((PictureGreyActivity) target, path, uri);
                break;
            // Kind 5 is reached through default; no other value can be set.
            default:
                PictureWaterActivity.onMediaScanned((PictureWaterActivity) target, path, uri);
                break;
        }
    }
}
