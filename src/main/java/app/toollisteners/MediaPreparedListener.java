/*
 * Starts media playback once a MediaPlayer reports that it is prepared.
 */
package app.toollisteners;

import android.media.MediaPlayer;

import com.ralverel.yuntu.activity.DictionaryActivity.ResultCallback.PlaybackCallback;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
	public final PlaybackCallback owner;
	
	public MediaPreparedListener(PlaybackCallback callback)
	{
		this.owner = callback;
	}
	
	@Override
	public final void onPrepared(MediaPlayer preparedPlayer)
	{
		final PlaybackCallback callback = this.owner;
		// Starts the player held by the activity reached through callback.holder rather than the
		// preparedPlayer argument, so these are expected to be the same player.
		callback.holder.activity.mediaPlayer.start();
	}
}
