/*
 * Specializes WebBrowserActivity for a video site. initBrowser is given a navigation listener that
 * finishes, the floating button is shown and wired through MultiTargetClickListener, and a start
 * page from ConfigKeys is loaded. The two factory overrides build listeners on this type, and the
 * static onVip methods below forward to the base class's onEditConfirmed and onDownloadConfirmed.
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
import app.toollisteners.MultiTargetClickListener;

// VIP video browser: browse a video site; the play button opens the page shown through the parsing address;
// a tap on the toolbar edits the address; a download link asks before it goes to the downloader (WebBrowserActivity).
public class VipVideoBrowserActivity extends WebBrowserActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initBrowser(v -> finish());
        // initBrowser does not touch the floating button, so it is shown here for this screen
        // only.
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setOnClickListener(new MultiTargetClickListener(this));
        binding.webView.loadUrl(ConfigKeys.applyCipher(""));
    }

    @Override
    protected View.OnClickListener editClickListener(AlertDialog dialog, String url) {
        return new ActionClickListener(this, dialog, url);
    }

    @Override
    protected DialogInterface.OnShowListener downloadShowListener(AlertDialog dialog, String url, String contentDisposition, String mimetype) {
        return new BrowserDialogShowListener(this, dialog, url, contentDisposition, mimetype);
    }

    public static void onPlayClick(VipVideoBrowserActivity activity, View view) {
        // The current page address is put after a parse address from ConfigKeys and the result is
        // loaded. For example, page X becomes that address followed by X.
        activity.binding.webView.loadUrl(ConfigKeys.applyCipher("") + activity.binding.webView.getUrl());
    }

    public static void onVipEditClick(VipVideoBrowserActivity activity, AlertDialog dialog, String url, View view) {
        // url is the page address from when the dialog opened; the base class compares it with the
        // typed text to choose between reloading and loading.
        activity.onEditConfirmed(dialog, url);
    }

    public static void onVipDialogShow(VipVideoBrowserActivity activity, AlertDialog dialog, String url, String contentDisposition, String mimetype, DialogInterface dialogInterface) {
        // The positive button exists only once the dialog is shown, which is why its listener is
        // set in the show listener. Replacing the listener drops the default dismissal, leaving
        // that to onDownloadConfirmed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new BrowserDialogClickListener(activity, dialog, url, contentDisposition, mimetype));
    }

    public static void onVipDialogClick(VipVideoBrowserActivity activity, AlertDialog dialog, String url, String contentDisposition, String mimetype, View view) {
        // Forwards to the base class, which dismisses the dialog and opens the downloader's input
        // dialog.
        activity.onDownloadConfirmed(dialog, url, contentDisposition, mimetype);
    }
}
