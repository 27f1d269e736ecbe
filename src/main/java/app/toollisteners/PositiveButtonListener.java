/*
 * Positive-button listener for two dialogs. The HomeFourFragment dialog delegates to
 * onDonatePositiveClick. The ProtractorActivity dialog is dismissed, and a RequestBuilder for the
 * activity gets one added entry and is started with a DispatchingListener bound to that activity.
 */
package app.toollisteners;

import android.content.DialogInterface;

import app.click.ConfigKeys;

import com.ralverel.yuntu.activity.ProtractorActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;

import player.media.DispatchingListener;
import request.RequestBuilder;

public final class PositiveButtonListener implements DialogInterface.OnClickListener
{
	public final int kind;
	public final Object target;
	
	public PositiveButtonListener(ProtractorActivity activity)
	{
		this.kind = 0;
		this.target = activity;
	}
	
	public PositiveButtonListener(HomeFourFragment fragment)
	{
		this.kind = 1;
		this.target = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (kind)
		{
			case 0:
				final ProtractorActivity protractorActivity = (ProtractorActivity) target;
				// Dismissed before the request starts, so the dialog is gone whatever the outcome.
				dialog.dismiss();
				final RequestBuilder builder = new RequestBuilder(protractorActivity);
				builder.add(ConfigKeys.applyCipher(""));
				builder.start(new DispatchingListener(protractorActivity));
				break;
			default:
				HomeFourFragment.onDonatePositiveClick((HomeFourFragment) target, dialog, which);
		}
	}
}
