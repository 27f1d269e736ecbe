/*
 * Handles a click in a single-choice list dialog by reading the checked row. If that row is 0 or 1
 * and DialogUtils.isVpnConnected() returns false, it shows a loading dialog and sends a GET
 * request built from one map in the list. Row 0 sends the response to InquireResultHandler and row
 * 1 to InquireAltResultHandler, both bound to the same holder. Any other position, no selection,
 * or a detected VPN does nothing.
 */
package app.toollisteners;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.InquireAltResultHandler;
import com.ralverel.yuntu.activity.InquireResultHandler;
import com.ralverel.yuntu.activity.SgameInquireActivity.SgameInquireActivityHolder;

import java.util.ArrayList;
import java.util.HashMap;

import http.RequestCall;
import http.GetRequest;

public final class ListDialogClickListener implements DialogInterface.OnClickListener
{
	public final SgameInquireActivityHolder owner;
	/**
	 * Raw list of HashMap rows; position picks the row whose value is spliced between two
	 * deciphered constants to form the request URL.
	 */
	public final ArrayList list;
	public final int position;
	
	public ListDialogClickListener(SgameInquireActivityHolder holder, ArrayList arrayList, int p)
	{
		this.owner = holder;
		this.list = arrayList;
		this.position = p;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		final SgameInquireActivityHolder holder = this.owner;
		final ArrayList list = this.list;
		final int p = this.position;
		// The dialog must be an AlertDialog with a list view, or this cast fails.
		final ListView listView = ((AlertDialog) dialog).getListView();
		final int checkedItemPosition = listView.getCheckedItemPosition();
		if (checkedItemPosition != -1 && checkedItemPosition == 0 && !DialogUtils.isVpnConnected())
		{
			DialogUtils.showLoadingDialog(holder.outer);
			GetRequest params = new GetRequest(ConfigKeys.applyCipher("") + ((HashMap) list.get(p)).get(ConfigKeys.applyCipher("")) + ConfigKeys.applyCipher(""), null, null, null, 0);
			new RequestCall(params).execute(new InquireResultHandler(holder));
		}
		if (checkedItemPosition != -1 && checkedItemPosition == 1 && !DialogUtils.isVpnConnected())
		{
			DialogUtils.showLoadingDialog(holder.outer);
			GetRequest params = new GetRequest(ConfigKeys.applyCipher("") + ((HashMap) list.get(p)).get(ConfigKeys.applyCipher("")) + ConfigKeys.applyCipher(""), null, null, null, 0);
			new RequestCall(params).execute(new InquireAltResultHandler(holder));
		}
	}
}
