/*
 * Supplies one shared MediaPlayer completion listener that does nothing when playback ends. It
 * holds no state, so the single instance can be reused anywhere.
 */
package app.toollisteners;

import android.media.MediaPlayer;

/**
 * 空实现的 MediaPlayer.OnCompletionListener
 */
public final class NoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final NoopCompletionListener instance = new NoopCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mp) {
    }
}
