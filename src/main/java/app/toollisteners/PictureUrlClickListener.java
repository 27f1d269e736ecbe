/*
 * Routes clicks to PictureUrlActivity: kind 0 calls onPasteClick, and any other kind calls
 * onOpenClick.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.PictureUrlActivity;

public final class PictureUrlClickListener implements View.OnClickListener
{
	public final int kind;
	public final PictureUrlActivity activity;
	
	/**
	 * Kind comes from the caller here, so any nonzero value selects the open action.
	 */
	public PictureUrlClickListener(PictureUrlActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
				PictureUrlActivity.onPasteClick(activity, view);
				break;
			default:
				PictureUrlActivity.onOpenClick(activity, view);
				break;
		}
	}
}
