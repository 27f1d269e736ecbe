/*
 * Saves the bytes of one row of the host activity's list to external storage and reports where
 * they went. onStart passes the bytes from hostActivity.getBytes of the row's subtitle to
 * ApkActivity.saveFile, under a file name built from the row's title and summary. onFinish closes
 * the shared loading dialog and shows a toast with the same path.
 */
package com.ralverel.yuntu.activity;

import android.app.Activity;
import android.widget.Toast;

import app.dialog.ActivityTask;
import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.click.ConfigKeys;
import app.toast.ToastMaker;

import com.ralverel.yuntu.adapter.ApkAdapter;

public class ApkDownloadTask extends ActivityTask {
	public final ApkAdapter outer;
	
	@Override
	public void onStart() {
		ApkActivity.saveFile(
		outer.hostActivity.getBytes(outer.hostActivity.arrayList.get(index).subtitle), 
		FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")), 
		outer.hostActivity.arrayList.get(index).title + ConfigKeys.applyCipher("") + outer.hostActivity.arrayList.get(index).summary + ConfigKeys.applyCipher(""));
	}
	@Override
	public void onFinish() {
		DialogUtils.loadingDialog.dismiss();
		ToastMaker.makeText(outer.hostActivity, ConfigKeys.applyCipher("") + FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")) + outer.hostActivity.arrayList.get(index).title + ConfigKeys.applyCipher("") + outer.hostActivity.arrayList.get(index).summary + ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
	}
	
	public ApkDownloadTask(ApkAdapter outer ,Activity activity, int index) {
		super(activity);
		this.outer = outer;
		this.index = index;
	}
	/**
	 * Both hooks read arrayList at this index again, so it must still point at the same row when
	 * onFinish runs, or the toast names another file.
	 */
	public final int index;
}
