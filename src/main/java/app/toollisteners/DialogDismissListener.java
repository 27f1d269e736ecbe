package app.toollisteners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.dialogs.ActionDispatcher;

import com.ralverel.yuntu.activity.DrawActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        switch(mode) {
            default:
                this.dialog = alertDialog;
        }
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                DrawActivity.onDialogButtonClick(this.dialog, view);
                return;
            case 1:
                AppCompatDialog dialog = this.dialog;
                MediaPlayer mediaPlayer = ActionDispatcher.mediaPlayer;
                dialog.dismiss();
                return;
            case 2:
                AppCompatDialog dialog1 = this.dialog;
                MediaPlayer mediaPlayer1 = ActionDispatcher.mediaPlayer;
                dialog1.dismiss();
                return;
            case 3:
                AppCompatDialog dialog3 = this.dialog;
                MediaPlayer mediaPlayer3 = ActionDispatcher.mediaPlayer;
                dialog3.dismiss();
                return;
            case 4:
                AppCompatDialog dialog4 = this.dialog;
                MediaPlayer mediaPlayer4 = ActionDispatcher.mediaPlayer;
                dialog4.dismiss();
                return;
            case 5:
                AppCompatDialog dialog5 = this.dialog;
                MediaPlayer mediaPlayer5 = ActionDispatcher.mediaPlayer;
                dialog5.dismiss();
                return;
            case 6:
                AppCompatDialog dialog6 = this.dialog;
                MediaPlayer mediaPlayer6 = ActionDispatcher.mediaPlayer;
                dialog6.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
