/*
 * Runs when the fragment's MediaPlayer finishes preparing. It closes the loading dialog, animates
 * the music panel into view with a pause icon and starts playback. It then sizes the seek bar to
 * the track's duration, attaches the seek listener and posts the fragment's runnable on its
 * handler.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.fragment.HomeThreeFragment.HomeThreeHolder;
import com.ralverel.yuntu.fragment.MusicSeekBarListener;

import java.util.Objects;

import app.dialog.DialogUtils;

public final class HomeMusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final HomeThreeHolder playerHolder;

    public HomeMusicPreparedListener(HomeThreeHolder playerHolder) {
        this.playerHolder = playerHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        HomeThreeHolder musicHolder = this.playerHolder;
        Objects.requireNonNull(musicHolder);
        DialogUtils.loadingDialog.dismiss();
        // beginDelayedTransition must come before the visibility change so that ChangeBounds
        // animates the layout shift that change causes.
        TransitionManager.beginDelayedTransition(musicHolder.fragment.binding.getRoot(), new ChangeBounds());
        musicHolder.fragment.binding.musicPlayIcon.setImageResource(R.drawable.ic_music_pause);
        musicHolder.fragment.binding.musicContent.setVisibility(View.VISIBLE);
        musicHolder.fragment.mediaPlayer.start();
        // getDuration is in milliseconds, so the seek bar's units are milliseconds. The value is
        // valid here because the player has just finished preparing.
        musicHolder.fragment.binding.musicSeekbar.setMax(musicHolder.fragment.mediaPlayer.getDuration());
        musicHolder.fragment.binding.musicSeekbar.setProgress(0);
        musicHolder.fragment.binding.musicSeekbar.setOnSeekBarChangeListener(new MusicSeekBarListener(musicHolder));
        // The runnable is posted last, after the bar's max, progress and listener are in place.
        musicHolder.fragment.handler.post(musicHolder.fragment.runnable);
    }
}
