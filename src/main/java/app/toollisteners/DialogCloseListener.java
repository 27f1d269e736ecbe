/*
 * Works like DialogCancelListener but maps kinds differently. Kind 0 goes to
 * PictureSearchActivity.onDialogButtonClick and kind 8 to HomeFourFragment.onPlaylistCancelClick.
 * Every other kind only dismisses the dialog, including 9, which DialogButtonsShowListener uses.
 */
package app.toollisteners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.yuntu.activity.PictureSearchActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;

public final class DialogCloseListener implements View.OnClickListener
{
	public final int kind;
	public final AlertDialog dialog;
	
	public DialogCloseListener(AlertDialog dialog, int kind)
	{
		this.kind = kind;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
				PictureSearchActivity.onDialogButtonClick(dialog, view);
				break;
			case 1:
				dialog.dismiss();
				break;
			case 2:
				dialog.dismiss();
				break;
			case 3:
				dialog.dismiss();
				break;
			case 4:
				dialog.dismiss();
				break;
			case 5:
				dialog.dismiss();
				break;
			case 6:
				dialog.dismiss();
				break;
			case 7:
				dialog.dismiss();
				break;
			case 8:
				HomeFourFragment.onPlaylistCancelClick(dialog, view);
				break;
			// Catches 9, anything above it and negative values.
			default:
				dialog.dismiss();
				break;
		}
	}
}
