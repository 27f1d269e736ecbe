/*
 * Robolectric tests for the browser, VIP video, game and Sgame inquiry screens. They check loaded
 * URLs through the WebView shadow and act on dialogs obtained with ShadowDialog.getLatestDialog.
 * Result paths are called directly with small JSON arrays, then the main looper is idled so rows
 * exist before they are clicked. The static DialogUtils.loadingDialog is set to a plain dialog
 * that is already shown, so the inquiry result can be seen to dismiss it.
 */
package com.ralverel.yuntu;

import static com.ralverel.yuntu.MediaScreensTest.navigation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.activity.BrowserActivity;
import com.ralverel.yuntu.activity.GameActivity;
import com.ralverel.yuntu.activity.InquireResultHandler;
import com.ralverel.yuntu.activity.PlayerActivity;
import com.ralverel.yuntu.activity.SgameInquireActivity;
import com.ralverel.yuntu.activity.VipVideoActivity;
import com.ralverel.yuntu.activity.VipVideoBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Test
    public void browserOpensItsUrlEditsTheAddressAndAsksBeforeADownload() {
        // The start URL is passed under the ConfigKeys.applyCipher extra key and loaded into the
        // WebView at startup.
        Intent intent = new Intent().putExtra(ConfigKeys.applyCipher(""), "http://127.0.0.1:1/feedback");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:1/feedback", shadowOf(activity.binding.webView).getLastLoadedUrl());

        // Tapping the toolbar itself, not its up button, opens an address editor filled in with
        // the current URL.
        activity.binding.toolBar.performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputEditText input = edit.findViewById(R.id.textInputEditText);
        assertEquals("http://127.0.0.1:1/feedback", input.getText().toString());
        input.setText("");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty address turns on the error and loads nothing.
        assertTrue(((TextInputLayout) edit.findViewById(R.id.textInputLayout)).isErrorEnabled());
        input.setText("http://127.0.0.1:1/other");
        // A non-empty address closes the editor and loads the new URL.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(edit.isShowing());
        assertEquals("http://127.0.0.1:1/other", shadowOf(activity.binding.webView).getLastLoadedUrl());

        // The arguments are URL, user agent, content disposition, MIME type and length. The dialog
        // message shows the file name taken from the content disposition, "app.apk".
        shadowOf(activity.binding.webView).getDownloadListener()
                .onDownloadStart("http://127.0.0.1:1/app.apk", "", "attachment; filename=app.apk", "application/vnd.android.package-archive", 10);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("app.apk", ((TextView) download.findViewById(android.R.id.message)).getText().toString());
        download.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(download.isShowing());

        navigation(activity.binding.toolBar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipBrowserParsesThePageShownAndRefusesAnEmptyAddress() {
        VipVideoBrowserActivity activity = Robolectric.buildActivity(VipVideoBrowserActivity.class).setup().get();
        activity.binding.webView.loadUrl("http://127.0.0.1:1/show/1");
        activity.binding.fab.performClick();
        // The fab loads a URL that ends with the page currently shown, so the shown address
        // becomes the tail of the parse request.
        assertTrue(shadowOf(activity.binding.webView).getLastLoadedUrl().endsWith("http://127.0.0.1:1/show/1"));

        activity.binding.toolBar.performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputEditText) edit.findViewById(R.id.textInputEditText)).setText("");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unlike the browser's editor, this one stays open when the address is empty, with the
        // error shown.
        assertTrue(edit.isShowing());
        assertTrue(((TextInputLayout) edit.findViewById(R.id.textInputLayout)).isErrorEnabled());
    }

    @Test
    public void vipVideoSearchesOnTheChosenLineAndPlaysAResult() {
        VipVideoActivity activity = Robolectric.buildActivity(VipVideoActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        // The clipboard's service name is hidden: pasting leaves the field empty.
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "tv show"));
        activity.binding.button1.performClick();
        assertEquals("", activity.binding.textInputEditText.getText().toString());
        activity.binding.textInputEditText.setText("tv show");
        activity.binding.menu3.performClick();
        // menu3 sets the chosen line to 2.
        assertEquals(2, activity.line);
        activity.binding.fab.performClick();
        assertFalse(activity.binding.textInputLayout.isErrorEnabled());
        activity.binding.button2.performClick();
        // button2 clears the search text.
        assertEquals("", activity.binding.textInputEditText.getText().toString());
        activity.binding.button3.performClick();
        // button3 opens VipVideoBrowserActivity.
        assertEquals(VipVideoBrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // One result gives one row in the linear layout straight away, with no looper idle.
        new VipVideoActivity.VipVideoActivityHolder(activity).onSuccess("", "[{\"\":\"http://127.0.0.1:1/v.mp4\"}]", null);
        View row = activity.binding.linear.getChildAt(0);
        row.findViewById(R.id.button2).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // Playing a result sets the boolean extra to false, unlike the IPTV path.
        assertFalse(play.getBooleanExtra(ConfigKeys.applyCipher(""), true));
        row.findViewById(R.id.button1).performClick();
        // The row's button1 starts an intent whose data is the video URL itself.
        assertEquals("http://127.0.0.1:1/v.mp4", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void gamePlaysTheTappedGameInTheWebViewAndClosesIt() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // showGames takes the JSON list directly; idling the looper lays out the single game row.
        activity.showGames("[{\"\":\"http://127.0.0.1:1/2048/\"}]");
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.rv.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.binding.webView.getVisibility());
        assertEquals(View.GONE, activity.binding.rv.getVisibility());
        assertEquals("http://127.0.0.1:1/2048/", shadowOf(activity.binding.webView).getLastLoadedUrl());
        // The client returns true and loads the link itself, so navigation stays inside this
        // WebView.
        assertTrue(shadowOf(activity.binding.webView).getWebViewClient()
                .shouldOverrideUrlLoading(activity.binding.webView, "http://127.0.0.1:1/2048/level2"));
        assertEquals("http://127.0.0.1:1/2048/level2", shadowOf(activity.binding.webView).getLastLoadedUrl());

        // button2 hides the WebView and shows the game list again.
        activity.binding.button2.performClick();
        assertEquals(View.GONE, activity.binding.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.rv.getVisibility());
    }

    @Test
    public void sgameInquiryAsksForTheZoneAndShowsThePower() {
        SgameInquireActivity activity = Robolectric.buildActivity(SgameInquireActivity.class).setup().get();
        SgameInquireActivity.SgameInquireActivityHolder holder = new SgameInquireActivity.SgameInquireActivityHolder(activity);
        // A one-item list gives one hero row. Tapping it opens a chooser with two zones.
        holder.onSuccess("", "[{\"\":\"hero\"}]", null);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.rv.getChildAt(0).performClick();
        AlertDialog zones = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = zones.getListView();
        assertEquals(2, list.getCount());
        // No zone chosen: no inquiry. A chosen zone stops at the loading dialog's hidden colour.
        zones.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(zones.isShowing());

        DialogUtils.loadingDialog = new AlertDialog.Builder(activity).create();
        DialogUtils.loadingDialog.show();
        // InquireResultHandler wraps the holder. Its onSuccess, with a JSON object and 0,
        // dismisses the loading dialog and shows the value in a new message dialog.
        new InquireResultHandler(holder).onSuccess("{\"\":\"12345\"}", 0);
        assertFalse(DialogUtils.loadingDialog.isShowing());
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("12345", ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
    }
}
