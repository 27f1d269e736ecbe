/*
 * Forwards each URL callback from a KWebView to GameActivity.handleUrl for the stored activity and
 * returns that call's boolean result unchanged.
 */
package app.toollisteners;

import com.ralverel.yuntu.activity.GameActivity;
import com.ralverel.yuntu.adapter.GameAdapter;
import com.ralverel.yuntu.widget.KWebView;

public final class GameWebListener implements KWebView.OnUrlListener, GameAdapter.OnGameUrlListener
{
	/**
	 * Activity passed to every handleUrl call.
	 */
	public final GameActivity activity;
	
	public GameWebListener(GameActivity activity, int kind)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onUrl(String data)
	{
		return GameActivity.handleUrl(activity, data);
	}
}
