/*
 * Sends a click to VideoWallpaperActivity's static handlers by the action code fixed at
 * construction: 0 calls onNextClick, and any other value calls onDownloadClick with the same
 * activity and view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.VideoWallpaperActivity;

public final class VideoWallpaperClickListener implements View.OnClickListener {
    public final int action;

    public final VideoWallpaperActivity activity;

    public VideoWallpaperClickListener(VideoWallpaperActivity activity, int i) {
        this.action = i;
		this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				VideoWallpaperActivity.onNextClick(activity, view);
				break;
			default:
				VideoWallpaperActivity.onDownloadClick(activity, view);
		}
	}
}
