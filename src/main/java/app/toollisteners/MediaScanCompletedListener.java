/*
 * Receives the media scanner's completion callback and chooses an action from kind, which is fixed
 * by the constructor used. The picture blur and picture search screens each get their own
 * onImageScanned handler. A cover loader or a plain Context instead sends a broadcast carrying the
 * scanned Uri and then dismisses the shared loading dialog.
 */
package app.toollisteners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.PictureBlurActivity;
import com.ralverel.yuntu.activity.PictureSearchActivity;
import com.ralverel.yuntu.activity.ShortVideoCoverLoader;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
	/**
	 * 0 is the blur activity, 1 the search activity, 2 the cover loader and 3 a Context; target is
	 * cast back according to this code.
	 */
	public final int kind;
	public final Object target;
	
	public MediaScanCompletedListener(PictureBlurActivity activity)
	{
		this.kind = 0;
		this.target = activity;
	}
	
	public MediaScanCompletedListener(PictureSearchActivity activity)
	{
		this.kind = 1;
		this.target = activity;
	}
	
	public MediaScanCompletedListener(ShortVideoCoverLoader loader)
	{
		this.kind = 2;
		this.target = loader;
	}
	
	public MediaScanCompletedListener(Context context)
	{
		this.kind = 3;
		this.target = context;
	}
	
	@Override
	public final void onScanCompleted(String path, Uri uri)
	{
		switch (kind)
		{
			case 0:
				PictureBlurActivity.onImageScanned((PictureBlurActivity) target, path, uri);
				break;
			case 1:
				PictureSearchActivity.onImageScanned((PictureSearchActivity) target, path, uri);
				break;
			case 2:
				final ShortVideoCoverLoader coverLoader = (ShortVideoCoverLoader) target;
				final Intent intent = new Intent(ConfigKeys.applyCipher(""));
				intent.setData(uri);
				coverLoader.activity.outer.context.sendBroadcast(intent);
				// Closes the shared loading dialog, which is expected to have been shown before
				// the scan began.
				DialogUtils.loadingDialog.dismiss();
				break;
			default:
				final Context context = (Context) target;
				final Intent scanIntent = new Intent(ConfigKeys.applyCipher(""));
				scanIntent.setData(uri);
				context.sendBroadcast(scanIntent);
				DialogUtils.loadingDialog.dismiss();
				break;
		}
	}
}
