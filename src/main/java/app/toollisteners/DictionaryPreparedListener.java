/*
 * Starts playback once a MediaPlayer finishes preparing, but the player it starts is the one
 * reached through the owning callback's holder activity, not the player passed to onPrepared.
 */
package app.toollisteners;

import android.media.MediaPlayer;

import com.ralverel.yuntu.activity.DictionaryAudioCallback;

public final class DictionaryPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DictionaryAudioCallback owner;

    @Override
    public final void onPrepared(MediaPlayer player) {
        owner.holder.activity.mediaPlayer.start();
    }

    public DictionaryPreparedListener(DictionaryAudioCallback callback) {
        this.owner = callback;
    }
}
