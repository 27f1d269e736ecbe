/*
 * A View.OnClickListener for dialog buttons, keyed by an int kind that the caller passes in. Kind
 * 0 goes to MusicActivity.SongResultAdapter.onDialogCancelClick and kind 9 to
 * HomeFourFragment.onAvatarCancelClick, both with the dialog and the clicked view. Every other
 * value, including 1 to 8, 10 and anything outside 0 to 10, ends in dismissing the dialog here.
 */
package app.toollisteners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.ActionDispatcher;

import com.ralverel.yuntu.activity.MusicActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;

public final class DialogCancelListener implements View.OnClickListener {

    /**
     * Any int is accepted; values outside 0 to 10 take the default branch and dismiss.
     */
    public final int kind;
    public final AlertDialog dialog;

    /**
     * Every kind, listed or not, reaches the same assignment, so dialog is always stored whatever
     * kind is given.
     */
    public DialogCancelListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 does not dismiss here; the adapter's static handler receives the dialog
                // and view instead.
                MusicActivity.SongResultAdapter.onDialogCancelClick(dialog, view);
                break;
            case 1: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 2: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 3: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 4: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 5: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 6: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 7: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 8: {
                MediaPlayer player = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                break;
            }
            case 9:
                // Kind 9 also leaves the dialog to the fragment's static handler rather than
                // dismissing it here.
                HomeFourFragment.onAvatarCancelClick(dialog, view);
                break;
            case 10:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
