/*
 * Applies a fractional progress value from a picture-hide worker to its activity's progress bar.
 */
package app.toollisteners;

import androidx.core.widget.ContentLoadingProgressBar;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.activity.PictureHideActivity.PictureHideWorker;

public final class ProgressRunnable implements Runnable
{
	public final PictureHideWorker activity;
	public final float progress;
	
	public ProgressRunnable(PictureHideWorker pictureHideWorker, float p)
	{
		this.activity = pictureHideWorker;
		this.progress = p;
	}
	
	@Override
	public final void run()
	{
		final PictureHideWorker pictureHideWorker = this.activity;
		// The fraction is scaled to a percentage and truncated, e.g. 0.456 becomes 45.6 and then
		// 45; the update touches a view, so it belongs on the UI thread.
		final float p = this.progress;
		((ContentLoadingProgressBar) pictureHideWorker.activity.findViewById(R.id.progress_bar)).setProgress((int) (p * 100.0f));
	}
}
