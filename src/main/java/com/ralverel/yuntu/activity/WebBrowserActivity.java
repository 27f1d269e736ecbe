/*
 * Shared web-page screen. initBrowser sets up the toolbar and the WebView; a toolbar tap opens an
 * address dialog and a download from the page opens a confirm dialog. Each dialog's positive
 * button gets its listener from a subclass factory, and those paths end in onEditConfirmed or
 * onDownloadConfirmed here. The dialogs are built with a null positive action, and their buttons
 * get listeners afterwards, so they stay open until this code calls dismiss.
 */
package com.ralverel.yuntu.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityBrowserBinding;

// The web page of the browser screens (BrowserActivity, VipVideoBrowserActivity): a tap on the toolbar edits
// the address; a download link asks before it goes to the downloader. The dialogs' buttons reach back through
// the listeners that each subclass builds on its own type.
public abstract class WebBrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    // The edit dialog's OK button (ActionClickListener on the subclass).
    protected abstract View.OnClickListener editClickListener(AlertDialog dialog, String url);

    // The download dialog's show listener (BrowserDialogShowListener on the subclass).
    protected abstract DialogInterface.OnShowListener downloadShowListener(AlertDialog dialog, String url, String contentDisposition, String mimetype);

    // Toolbar with its navigation listener, address editing and the web view's settings.
    protected void initBrowser(View.OnClickListener navigation) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(navigation);
        // Any tap on the toolbar bar itself, apart from the navigation icon, opens the address
        // dialog.
        binding.toolBar.setOnClickListener(v -> showEditDialog());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // userAgent and length are not used; only the address, disposition and MIME type go on to
        // the dialog.
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, length) -> showDownloadDialog(url, contentDisposition, mimetype));
    }

    private void showEditDialog() {
        View view = View.inflate(this, R.layout.dialog_edit, null);
        TextInputEditText input = view.findViewById(R.id.textInputEditText);
        // The field is filled in with the current page address so it can be edited.
        input.setText(binding.webView.getUrl());
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setView(view)
                .setPositiveButton(ConfigKeys.applyCipher(""), null)
                .setNegativeButton(ConfigKeys.applyCipher(""), null)
                .create();
        dialog.show();
        // getButton only returns the button after show, so this comes second. Setting the listener
        // on the button replaces the default dismissal, which lets an empty address keep the
        // dialog open. The page address is captured now, at open time.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(editClickListener(dialog, binding.webView.getUrl()));
    }

    private void showDownloadDialog(String url, String contentDisposition, String mimetype) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(ConfigKeys.applyCipher(""))
                .setMessage(URLUtil.guessFileName(url, contentDisposition, mimetype))
                .setPositiveButton(ConfigKeys.applyCipher(""), null)
                .setNegativeButton(ConfigKeys.applyCipher(""), null)
                .create();
        // Set before show, so the listener runs once the buttons exist.
        dialog.setOnShowListener(downloadShowListener(dialog, url, contentDisposition, mimetype));
        dialog.show();
    }

    // The edit dialog's OK: an empty address shows the error; the same address reloads, another one loads.
    void onEditConfirmed(AlertDialog dialog, String url) {
        // Found through the dialog because these views come from the dialog_edit layout it shows.
        TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
        TextInputEditText input = dialog.findViewById(R.id.textInputEditText);
        // Empty input shows the error and leaves the dialog open for another try.
        if (TextUtils.isEmpty(input.getText())) {
            layout.setError(ConfigKeys.applyCipher(""));
            layout.setErrorEnabled(true);
            return;
        }
        dialog.dismiss();
        // The comparison is on exact text: the unchanged address reloads the page, while any
        // difference, even a trailing slash, loads it as a new page.
        if (String.valueOf(input.getText()).equals(url)) {
            binding.webView.reload();
        } else {
            binding.webView.loadUrl(String.valueOf(input.getText()));
        }
    }

    // The download dialog's OK: hands the link to the downloader's input dialog.
    void onDownloadConfirmed(AlertDialog dialog, String url, String contentDisposition, String mimetype) {
        dialog.dismiss();
        // The downloader gets the link and the same guessed file name that the confirm dialog
        // showed.
        DialogUtils.showInputDialog(this, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), url, ConfigKeys.applyCipher(""), URLUtil.guessFileName(url, contentDisposition, mimetype));
    }
}
