/*
 * One View.OnClickListener serves ten unrelated screens. Each constructor stores a target together
 * with a matching kind code. onClick casts the target back and either calls a static handler on it
 * or acts inline. The inline cases copy a map value to the clipboard, cancel a vibration, or
 * update a bubble tab bar's selection and notify its listener.
 */
package app.toollisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;

import app.click.ConfigKeys;

import com.ralverel.yuntu.activity.MainActivity;
import com.ralverel.yuntu.activity.RubbishActivity;
import com.ralverel.yuntu.activity.ShortVideoActivity;
import com.ralverel.yuntu.activity.SplitWordActivity;
import com.ralverel.yuntu.activity.TranslateActivity;
import com.ralverel.yuntu.activity.VipVideoBrowserActivity;
import com.ralverel.yuntu.activity.WifiPassActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;

import io.ak1.Bubble;
import io.ak1.BubbleTabBar;
import io.ak1.OnBubbleClickListener;

import java.util.HashMap;

import app.toast.ToastMaker;

public final class MultiTargetClickListener implements View.OnClickListener
{
	/**
	 * Codes 0 to 9 in constructor order; code 9, the tab bar, is reached through the switch
	 * default.
	 */
	public final int kind;
	public final Object target;
	
	public MultiTargetClickListener(RubbishActivity activity)
	{
		this.kind = 0;
		this.target = activity;
	}
	
	public MultiTargetClickListener(ShortVideoActivity activity)
	{
		this.kind = 1;
		this.target = activity;
	}
	
	/**
	 * If the map lacks the key read in onClick, String.valueOf turns the null into the text
	 * "null", which is then copied.
	 */
	public MultiTargetClickListener(HashMap hash)
	{
		this.kind = 2;
		this.target = hash;
	}
	
	public MultiTargetClickListener(SplitWordActivity activity)
	{
		this.kind = 3;
		this.target = activity;
	}
	
	public MultiTargetClickListener(TranslateActivity activity)
	{
		this.kind = 4;
		this.target = activity;
	}
	
	public MultiTargetClickListener(VipVideoBrowserActivity activity)
	{
		this.kind = 5;
		this.target = activity;
	}
	
	public MultiTargetClickListener(WifiPassActivity activity)
	{
		this.kind = 6;
		this.target = activity;
	}
	
	public MultiTargetClickListener(Vibrator vibrator)
	{
		this.kind = 7;
		this.target = vibrator;
	}
	
	public MultiTargetClickListener(HomeFourFragment fragment)
	{
		this.kind = 8;
		this.target = fragment;
	}
	
	public MultiTargetClickListener(BubbleTabBar tabBar)
	{
		this.kind = 9;
		this.target = tabBar;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
				RubbishActivity.onScanClick((RubbishActivity) target, view);
				break;
			case 1:
				ShortVideoActivity.onPasteClick((ShortVideoActivity) target, view);
				break;
			case 2:
				HashMap h = (HashMap) target;
				try
				{
					// A failure in the service lookup or the copy is caught and only logged, so no
					// toast is shown then.
					ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(ConfigKeys.applyCipher(""));
					ClipData clip = ClipData.newPlainText(ConfigKeys.applyCipher(""), String.valueOf(h.get(ConfigKeys.applyCipher(""))));
					clipboard.setPrimaryClip(clip);
					
					ToastMaker.make(view.getContext(), ConfigKeys.applyCipher(""), 0, true).show();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 3:
				SplitWordActivity.onCopyClick((SplitWordActivity) target, view);
				break;
			case 4:
				TranslateActivity.onTranslateClick((TranslateActivity) target, view);
				break;
			case 5:
				VipVideoBrowserActivity.onPlayClick((VipVideoBrowserActivity) target, view);
				break;
			case 6:
				WifiPassActivity.onReadClick((WifiPassActivity) target, view);
				break;
			// Stops any ongoing vibration; the clicked view is ignored.
			case 7:
				((Vibrator) target).cancel();
				break;
			case 8:
				HomeFourFragment.onPlaylistClick((HomeFourFragment) target, view);
				break;
			default:
				final BubbleTabBar tabBar = (BubbleTabBar) target;
				final int clickedId = view.getId();
				// The toggle runs only when a different bubble was selected before, so the first
				// click and repeat clicks on the same bubble leave the selection flags untouched.
				FrameLayout previousBubble = tabBar.oldBubble;
				// Toggle the clicked bubble and clear the previously selected one
				if (previousBubble != null && previousBubble.getId() != clickedId)
				{
					Bubble selectedView = (Bubble) view;
					selectedView.setSelected(!view.isSelected());
					
					FrameLayout lastBubble = tabBar.oldBubble;
					lastBubble.setSelected(false);
				}
				// Records the clicked bubble as the previous one for the next click, whether or
				// not the toggle ran.
				tabBar.oldBubble = (Bubble) view;
				final OnBubbleClickListener selectListener = tabBar.onBubbleClickListener;
				if (selectListener != null)
				{
					// Reports the clicked bubble's id, since oldBubble was just set to it.
					int selectedId = tabBar.oldBubble.getId();
					selectListener.onBubbleClick(selectedId);
				}
				break;
		}
	}
}
