/*
 * Runs once a MediaPlayer finishes preparing. It dismisses the shared loading dialog, starts the
 * activity's player, resets the seek bar to the new track, shows the player dialog and posts the
 * progress runnable. Everything is reached through parent.callback.adapter.activity, so that
 * activity must still hold its player, seek bar, handler and runnable.
 */
package app.toollisteners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.MusicActivity;
import com.ralverel.yuntu.activity.SeekBarChangeHandler;

public final class MusicListPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicActivity.SongResultAdapter.PlayCallback.MusicPlaybackHost parent;
    public final AlertDialog dialog;

    public MusicListPreparedListener(MusicActivity.SongResultAdapter.PlayCallback.MusicPlaybackHost parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        DialogUtils.loadingDialog.dismiss();
        parent.callback.adapter.activity.mediaPlayer.start();
        // getDuration is in milliseconds, so the bar's range and progress count milliseconds; a
        // 3-minute track gives a maximum of 180000.
        parent.callback.adapter.activity.seekBar.setMax(parent.callback.adapter.activity.mediaPlayer.getDuration());
        parent.callback.adapter.activity.seekBar.setProgress(0);
        parent.callback.adapter.activity.seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(parent));
        dialog.show();
        parent.callback.adapter.activity.handler.post(parent.callback.adapter.activity.runnable);
    }
}
