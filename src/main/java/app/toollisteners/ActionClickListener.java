/*
 * Packs the arguments for one of six click actions into a single View.OnClickListener. Each
 * constructor stores three values and a kind code, and onClick switches on that code. Kinds 0 to 3
 * pass the stored values, plus the clicked view, to static handlers on BrowserActivity,
 * DrawActivity, MusicActivity.SongResultAdapter and VipVideoBrowserActivity. Kind 4 copies text to
 * the clipboard, and kind 5 either dismisses a dialog or opens a link read from a map. The fields
 * are typed Object, so each case casts them back to what its constructor stored.
 */
package app.toollisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.toast.ToastMaker;

import com.ralverel.yuntu.activity.BrowserActivity;
import com.ralverel.yuntu.activity.DrawActivity;
import com.ralverel.yuntu.activity.MusicActivity;
import com.ralverel.yuntu.activity.VipVideoBrowserActivity;

import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * What each field holds depends on the kind. For kind 2 the dialog field holds the song name
     * TextView, not a dialog. For kind 4 target holds the Context, and for kind 5 payload holds
     * it.
     */
    public final Object target;
    public final Object dialog;
    public final Object payload;
    /**
     * Set only by the constructors, one value per overload from 0 to 5. Any other value would make
     * onClick do nothing.
     */
    public final int   kind;

    public ActionClickListener(HashMap configMap, AlertDialog alertDialog, Context context) {
        this.kind   = 5;
        target      = configMap;
        dialog      = alertDialog;
        payload     = context;
    }

    public ActionClickListener(BrowserActivity activity, AlertDialog alertDialog, String url) {
        this.kind   = 0;
        target      = activity;
        dialog      = alertDialog;
        payload     = url;
    }

    public ActionClickListener(DrawActivity activity, AlertDialog alertDialog, DiscreteSeekBar seekBar) {
        this.kind   = 1;
        target      = activity;
        dialog      = alertDialog;
        payload     = seekBar;
    }

    public ActionClickListener(MusicActivity.SongResultAdapter adapter, TextView songName, TextView description) {
        this.kind   = 2;
        target      = adapter;
        dialog      = songName;
        payload     = description;
    }

    public ActionClickListener(VipVideoBrowserActivity activity, AlertDialog alertDialog, String videoUrl) {
        this.kind   = 3;
        target      = activity;
        dialog      = alertDialog;
        payload     = videoUrl;
    }

    public ActionClickListener(AlertDialog alertDialog, Context context, String copiedContent) {
        this.kind   = 4;
        dialog      = alertDialog;
        target      = context;
        payload     = copiedContent;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BrowserActivity.onBrowserEditClick((BrowserActivity) target, (AlertDialog) dialog, (String) payload, view);
                break;
            }
            case 1: {
                DrawActivity.onSeekBarClick((DrawActivity) target, (AlertDialog) dialog, (DiscreteSeekBar) payload, view);
                break;
            }
            case 2: {
                MusicActivity.SongResultAdapter.onDetailClick((MusicActivity.SongResultAdapter) target, (TextView) dialog, (TextView) payload, view);
                break;
            }
            case 3: {
                VipVideoBrowserActivity.onVipEditClick((VipVideoBrowserActivity) target, (AlertDialog) dialog, (String) payload, view);
                break;
            }
            case 4: {
                // The dialog is dismissed before the clipboard call, so it closes even if that
                // call throws. The text copied as plain clip data is the String the kind 4
                // constructor stored as payload.
                AppCompatDialog dismissDialog = (AlertDialog) dialog;
                Context configMap = (Context) target;
                String url = (String) payload;
                dismissDialog.dismiss();

                ((ClipboardManager) configMap.getSystemService(ConfigKeys.applyCipher(""))).setPrimaryClip(ClipData.newPlainText(ConfigKeys.applyCipher(""), url));

                // The toast uses the same stored Context that supplied the clipboard service.
                ToastMaker.makeToast(configMap, ConfigKeys.applyCipher(""), 0, true).show();
                break;
            }
            case 5: {
                HashMap err = (HashMap) target;
                AppCompatDialog defaultDialog = (AlertDialog) dialog;
                Context analyzeIntent = (Context) payload;
                // String.valueOf turns a missing map entry into the text "null" instead of
                // throwing, so the comparison always runs. If the entry differs from the expected
                // string, the dialog is dismissed. Otherwise the entry read on the next line is
                // passed to DialogUtils.openLink with the stored Context, and the dialog stays
                // open.
                if(!String.valueOf(err.get(ConfigKeys.applyCipher(""))).equals(ConfigKeys.applyCipher(""))) defaultDialog.dismiss();
                else DialogUtils.openLink(analyzeIntent, String.valueOf(err.get(ConfigKeys.applyCipher(""))));
                break;
            }
        }
    }
}
