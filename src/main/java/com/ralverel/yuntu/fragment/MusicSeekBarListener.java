/*
 * Connects the music seek bar to HomeThreeFragment's player through the fragment held in its
 * HomeThreeHolder. Only the progress callback does any work.
 */
package com.ralverel.yuntu.fragment;

import android.widget.SeekBar;

// Seeks HomeThreeFragment's player to where the user drags its seek bar.
public final class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final HomeThreeFragment.HomeThreeHolder holder;

    public MusicSeekBarListener(HomeThreeFragment.HomeThreeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This guard makes seeking happen only when the user drags the bar. Calls to setProgress
        // from code do not loop back into a seek. Progress goes to seekTo unchanged, so the bar's
        // range must be in the player's position units.
        if (fromUser) {
            holder.fragment.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
