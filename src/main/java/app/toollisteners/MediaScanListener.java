/*
 * Acts when a MediaScannerConnection scan completes, in one of five ways chosen by the constructor
 * used. Kinds 0, 2 and 3 pass the scanned path and URI to static methods of BiliActivity,
 * DrawActivity and PictureSketchActivity. Kinds 1 and 4 put the URI into a broadcast intent whose
 * action comes from ConfigKeys, then dismiss the shared static DialogUtils.loadingDialog. That
 * dialog must therefore already be assigned when the scan finishes.
 */
package app.toollisteners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.BiliActivity;
import com.ralverel.yuntu.activity.DayNewsActivityHolder;
import com.ralverel.yuntu.activity.DrawActivity;
import com.ralverel.yuntu.activity.PictureSketchActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Object target;

    public final int   kind;

    public MediaScanListener(BiliActivity activity) {
        this.kind   = 0;
        target      = activity;
    }

    public MediaScanListener(DayNewsActivityHolder context) {
        this.kind   = 1;
        target      = context;
    }

    public MediaScanListener(DrawActivity activity) {
        this.kind   = 2;
        target      = activity;
    }

    public MediaScanListener(PictureSketchActivity activity) {
        this.kind   = 3;
        target      = activity;
    }

    /**
     * Overload resolution picks the most specific constructor for the argument's static type, so a
     * reference typed only as Context ends up here with kind 4.
     */
    public MediaScanListener(Context activity) {
        this.kind   = 4;
        target      = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (kind) {
            case 0:
                BiliActivity.onMediaScanned((BiliActivity) target, path, uri);
                return;
            case 1: {
                DayNewsActivityHolder holder = (DayNewsActivityHolder) target;
                Intent intent = new Intent(ConfigKeys.applyCipher(""));
                intent.setData(uri);
                // Sends through the holder's hostActivity, because the holder itself is not used
                // as a Context.
                holder.hostActivity.sendBroadcast(intent);
                DialogUtils.loadingDialog.dismiss();
                return;
            }
            case 2:
                DrawActivity.onMediaScanned((DrawActivity) target, path, uri);
                return;
            case 3:
                PictureSketchActivity.notifySaved((PictureSketchActivity) target, path, uri);
                return;
            // The default branch also catches any kind above 3, and it casts target to Context.
            default: {
                Context context = (Context) target;
                Intent intent = new Intent(ConfigKeys.applyCipher(""));
                intent.setData(uri);
                context.sendBroadcast(intent);
                DialogUtils.loadingDialog.dismiss();
            }
        }
    }
}
