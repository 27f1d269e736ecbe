package com.ralverel.yuntu.activity;

import android.app.Activity;

import app.dialog.ActivityTask;
import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.click.ConfigKeys;
import app.toast.ToastMaker;

public class ApkDownloadTask extends ActivityTask {
	public final ApkActivity.ApkAdapter outer;
	
	@Override
	public void onStart() {
		ApkActivity.saveFile(
		outer.activity.getBytes(outer.activity.arrayList.get(index).subtitle), 
		FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")), 
		outer.activity.arrayList.get(index).title + ConfigKeys.applyCipher("") + outer.activity.arrayList.get(index).summary + ConfigKeys.applyCipher(""));
	}
	@Override
	public void onFinish() {
		DialogUtils.loadingDialog.dismiss();
		ToastMaker.makeText(outer.activity, ConfigKeys.applyCipher("") + FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")) + outer.activity.arrayList.get(index).title + ConfigKeys.applyCipher("") + outer.activity.arrayList.get(index).summary + ConfigKeys.applyCipher(""), 0, true).show();
	}
	
	public ApkDownloadTask(ApkActivity.ApkAdapter outer ,Activity activity, int index) {
		super(activity);
		this.outer = outer;
		this.index = index;
	}
	public final int index;
}
