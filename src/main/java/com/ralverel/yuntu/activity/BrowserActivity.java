/*
 * Opens a web view on the address passed in the launching intent and routes its dialogs through
 * the hooks of WebBrowserActivity. The two overridden factory methods give that base class the
 * listeners for the address-edit dialog and for the download prompt. The static handlers then pass
 * the confirmed choice back to onEditConfirmed or onDownloadConfirmed. The back button walks the
 * page history before it closes the screen.
 */
package com.ralverel.yuntu.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.toollisteners.ActionClickListener;
import app.toollisteners.BrowserDialogClickListener;
import app.toollisteners.BrowserDialogShowListener;
import app.toollisteners.MainClickListener;

// Browser: shows the page of the URL extra (HomeFourFragment's feedback page); a tap on the toolbar edits the
// address; a download link asks before it goes to the downloader (WebBrowserActivity).
public class BrowserActivity extends WebBrowserActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initBrowser(new MainClickListener(this));
        String url = getIntent().getStringExtra(ConfigKeys.applyCipher(""));
        // Without the extra nothing is loaded and the web view stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected View.OnClickListener editClickListener(AlertDialog dialog, String url) {
        return new ActionClickListener(this, dialog, url);
    }

    @Override
    protected DialogInterface.OnShowListener downloadShowListener(AlertDialog dialog, String url, String contentDisposition, String mimetype) {
        return new BrowserDialogShowListener(this, dialog, url, contentDisposition, mimetype);
    }

    public static void onBrowserEditClick(BrowserActivity activity, AlertDialog dialog, String url, View view) {
        activity.onEditConfirmed(dialog, url);
    }

    public static void onBrowserDialogShow(BrowserActivity activity, AlertDialog dialog, String url, String contentDisposition, String mimetype, DialogInterface dialogInterface) {
        // getButton only returns the button once the dialog is shown, which is why this runs from
        // the show listener. Setting the click listener directly on the button also keeps the
        // dialog from closing by itself, so onDownloadConfirmed decides what happens to it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new BrowserDialogClickListener(activity, dialog, url, contentDisposition, mimetype));
    }

    public static void onBrowserDialogClick(BrowserActivity activity, AlertDialog dialog, String url, String contentDisposition, String mimetype, View view) {
        activity.onDownloadConfirmed(dialog, url, contentDisposition, mimetype);
    }

    public static void onBackClick(BrowserActivity activity, View view) {
        if (activity.binding.webView.canGoBack()) {
            activity.binding.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
