/*
 * Forwards drags on the song dialog's seek bar to the MediaPlayer reached through
 * host.callback.adapter.activity.
 */
package com.ralverel.yuntu.activity;

import android.widget.SeekBar;

// Seeks MusicActivity's song dialog player to where the user drags its seek bar.
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final MusicActivity.SongResultAdapter.PlayCallback.MusicPlaybackHost host;

    public SeekBarChangeHandler(MusicActivity.SongResultAdapter.PlayCallback.MusicPlaybackHost host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code does not seek, so code can move the bar without moving playback.
        if (fromUser) {
            // MediaPlayer.seekTo takes milliseconds, so the bar's max must be the song length in
            // milliseconds.
            host.callback.adapter.activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
