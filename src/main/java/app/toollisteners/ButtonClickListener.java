/*
 * One View.OnClickListener serves eleven screens. Each constructor records a fixed kind code
 * together with the object it was given, and onClick switches on that code. It casts target back
 * and passes it, with the clicked view, to that class's static handler. Kinds 0 to 9 follow
 * constructor order; the KeyValueItem constructor sets 10, which falls to default. Only kind 4
 * does its work inline.
 */
package app.toollisteners;

import android.view.View;

import app.click.ConfigKeys;
import app.entity.KeyValueItem;
import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.Rc4Activity;
import com.ralverel.yuntu.activity.RubbishActivity;
import com.ralverel.yuntu.activity.SgameInquireActivity;
import com.ralverel.yuntu.activity.ShortVideoActivity;
import com.ralverel.yuntu.activity.ShortVideoWebActivity.VideoUrlHolder;
import com.ralverel.yuntu.activity.SpecialActivity;
import com.ralverel.yuntu.activity.SplitWordActivity;
import com.ralverel.yuntu.activity.VideoWallpaperActivity;
import com.ralverel.yuntu.activity.WallpaperOneActivity;
import com.ralverel.yuntu.activity.WebCodeActivity;
import com.ralverel.yuntu.adapter.BannerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ButtonClickListener implements View.OnClickListener
{
	/**
	 * Set together with target by exactly one constructor, so the cast that onClick picks for a
	 * kind always matches the stored object.
	 */
	public final int kind;
	public final Object target;
	
	public ButtonClickListener(Rc4Activity activity)
	{
		this.kind = 0;
		this.target = activity;
	}
	
	public ButtonClickListener(RubbishActivity activity)
	{
		this.kind = 1;
		this.target = activity;
	}
	
	public ButtonClickListener(SgameInquireActivity activity)
	{
		this.kind = 2;
		this.target = activity;
	}
	
	public ButtonClickListener(ShortVideoActivity activity)
	{
		this.kind = 3;
		this.target = activity;
	}
	
	public ButtonClickListener(VideoUrlHolder holder)
	{
		this.kind = 4;
		this.target = holder;
	}
	
	public ButtonClickListener(SpecialActivity activity)
	{
		this.kind = 5;
		this.target = activity;
	}
	
	public ButtonClickListener(SplitWordActivity activity)
	{
		this.kind = 6;
		this.target = activity;
	}
	
	public ButtonClickListener(VideoWallpaperActivity activity)
	{
		this.kind = 7;
		this.target = activity;
	}
	
	public ButtonClickListener(WallpaperOneActivity activity)
	{
		this.kind = 8;
		this.target = activity;
	}
	
	public ButtonClickListener(WebCodeActivity activity)
	{
		this.kind = 9;
		this.target = activity;
	}
	
	public ButtonClickListener(KeyValueItem item)
	{
		this.kind = 10;
		this.target = item;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
				Rc4Activity.onCopyClick((Rc4Activity) target, view);
				break;
			case 1:
				RubbishActivity.onCleanClick((RubbishActivity) target, view);
				break;
			case 2:
				SgameInquireActivity.onBackClick((SgameInquireActivity) target, view);
				break;
			case 3:
				ShortVideoActivity.onParseClick((ShortVideoActivity) target, view);
				break;
			case 4:
				// Kind 4 is the only case that needs the holder's activity rather than a static
				// handler on the target class.
				final VideoUrlHolder holder = (VideoUrlHolder) target;
				try
				{
					// Opens an input dialog on the holder's activity, prefilled with its
					// video_url. The last argument is built from the current date and time,
					// formatted by a SimpleDateFormat, between two fixed strings.
					DialogUtils.showInputDialog(holder.activity, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), holder.activity.video_url, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date()) + ConfigKeys.applyCipher(""));
				}
				catch (Exception e)
				{
					// An invalid date pattern or a failing dialog call is only printed, so the
					// click then does nothing visible.
					e.printStackTrace();
				}
				break;
			case 5:
				SpecialActivity.onCopyClick((SpecialActivity) target, view);
				break;
			case 6:
				SplitWordActivity.onSplitButtonClick((SplitWordActivity) target, view);
				break;
			case 7:
				VideoWallpaperActivity.onBackClick((VideoWallpaperActivity) target, view);
				break;
			case 8:
				WallpaperOneActivity.onBackClick((WallpaperOneActivity) target, view);
				break;
			case 9:
				WebCodeActivity.onFetchClick((WebCodeActivity) target, view);
				break;
			// Reached only by kind 10, from the KeyValueItem constructor; the item goes to the
			// adapter's static handler.
			default:
				BannerAdapter.onBannerClick((KeyValueItem) target, view);
				break;
		}
	}
}
