package com.ralverel.yuntu.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.listeners2.ActionClickListener;
import app.listeners2.BrowserDialogClickListener;
import app.listeners2.BrowserDialogShowListener;
import app.listeners2.MultiTargetClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityBrowserBinding;

// VIP video browser: browse a video site; the play button opens the page shown through the parsing address;
// a tap on the toolbar edits the address; a download link asks before it goes to the downloader.
public class VipVideoBrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> finish());
        binding.toolBar.setOnClickListener(v -> showEditDialog());
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setOnClickListener(new MultiTargetClickListener(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, length) -> showDownloadDialog(url, contentDisposition, mimetype));
        binding.webView.loadUrl(ConfigKeys.applyCipher(""));
    }

    private void showEditDialog() {
        View view = View.inflate(this, R.layout.dialog_edit, null);
        TextInputEditText input = view.findViewById(R.id.textInputEditText);
        input.setText(binding.webView.getUrl());
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setView(view)
                .setPositiveButton(ConfigKeys.applyCipher(""), null)
                .setNegativeButton(ConfigKeys.applyCipher(""), null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, dialog, binding.webView.getUrl()));
    }

    private void showDownloadDialog(String url, String contentDisposition, String mimetype) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(ConfigKeys.applyCipher(""))
                .setMessage(URLUtil.guessFileName(url, contentDisposition, mimetype))
                .setPositiveButton(ConfigKeys.applyCipher(""), null)
                .setNegativeButton(ConfigKeys.applyCipher(""), null)
                .create();
        dialog.setOnShowListener(new BrowserDialogShowListener(this, dialog, url, contentDisposition, mimetype));
        dialog.show();
    }

    public static void onButtonClick(VipVideoBrowserActivity activity, View view) {
        activity.binding.webView.loadUrl(ConfigKeys.applyCipher("") + activity.binding.webView.getUrl());
    }

    public static void onVipEditClick(VipVideoBrowserActivity activity, AlertDialog dialog, String url, View view) {
        TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
        TextInputEditText input = dialog.findViewById(R.id.textInputEditText);
        if (TextUtils.isEmpty(input.getText())) {
            layout.setError(ConfigKeys.applyCipher(""));
            layout.setErrorEnabled(true);
            return;
        }
        dialog.dismiss();
        if (String.valueOf(input.getText()).equals(url)) {
            activity.binding.webView.reload();
        } else {
            activity.binding.webView.loadUrl(String.valueOf(input.getText()));
        }
    }

    public static void onVipDialogShow(VipVideoBrowserActivity activity, AlertDialog dialog, String url, String contentDisposition, String mimetype, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new BrowserDialogClickListener(activity, dialog, url, contentDisposition, mimetype));
    }

    public static void onVipDialogClick(VipVideoBrowserActivity activity, AlertDialog dialog, String url, String contentDisposition, String mimetype, View view) {
        dialog.dismiss();
        DialogUtils.showInputDialog(activity, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), url, ConfigKeys.applyCipher(""), URLUtil.guessFileName(url, contentDisposition, mimetype));
    }
}
