/*
 * Serves two dialog buttons with one class. Kind 0 forwards to
 * PictureSearchActivity.onSaveImageClick with the dialog, image view and text. Kind 1 forwards to
 * HomeFourFragment.onAvatarOkClick with the edit text, input layout and dialog. In both cases the
 * clicked view is passed last.
 */
package app.toollisteners;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.activity.PictureSearchActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;

public final class PictureSearchClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;
	public final AlertDialog dialog;
	/**
	 * Shared slots whose types depend on kind: view holds the ImageView or the TextInputEditText,
	 * and text holds the String or the TextInputLayout.
	 */
	public final Object view;
	public final Object text;
	
	public PictureSearchClickListener(PictureSearchActivity activity, AlertDialog dialog, ImageView imageView, String text)
	{
		this.kind = 0;
		this.target = activity;
		this.dialog = dialog;
		this.view = imageView;
		this.text = text;
	}
	
	public PictureSearchClickListener(HomeFourFragment fragment, TextInputEditText editText, TextInputLayout textInputLayout, AlertDialog dialog)
	{
		this.kind = 1;
		this.target = fragment;
		this.view = editText;
		this.text = textInputLayout;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
				PictureSearchActivity.onSaveImageClick((PictureSearchActivity) target, dialog, (ImageView) this.view, (String) text, view);
				break;
			default:
				HomeFourFragment.onAvatarOkClick((HomeFourFragment) target, (TextInputEditText) this.view, (TextInputLayout) text, dialog, view);
				break;
		}
	}
}
