/*
 * Handles a MediaPlayer finishing playback, with the constructor choosing the response: kind 0
 * dismisses a dialog, and kind 1 resets the home fragment's music controls and starts loading the
 * next track.
 */
package app.toollisteners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import app.click.ConfigKeys;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.fragment.HomeThreeFragment;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final Object owner;

    public MediaCompletionListener(AlertDialog dialog) {
        this.kind = 0;
        this.owner = dialog;
    }

    public MediaCompletionListener(HomeThreeFragment.HomeThreeHolder holder) {
        this.kind = 1;
        this.owner = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (kind) {
            case 0:
                ((AlertDialog) owner).dismiss();
                break;
            default: {
                HomeThreeFragment.HomeThreeHolder holder = (HomeThreeFragment.HomeThreeHolder) owner;
                // Animates the layout changes below, such as hiding musicContent, as bounds
                // changes.
                TransitionManager.beginDelayedTransition(holder.fragment.binding.getRoot(),
                        new ChangeBounds());
                // Stops the fragment's pending runnable, so it does not fire again after playback
                // has ended.
                holder.fragment.handler.removeCallbacks(holder.fragment.runnable);
                holder.fragment.binding.musicSeekbar.setProgress(0);
                holder.fragment.binding.musicPlayIcon.setImageResource(R.drawable.ic_music_play);
                holder.fragment.binding.musicContent.setVisibility(View.GONE);
                // The index is advanced before initMusic, so that call works with the following
                // entry.
                holder.fragment.play_position++;
                holder.fragment.initMusic(ConfigKeys.applyCipher(""), true);
                break;
            }
        }
    }
}
