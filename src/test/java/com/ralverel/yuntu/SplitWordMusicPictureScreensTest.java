/*
 * Robolectric tests that start each screen and then check input validation, pick results and back
 * navigation. Where a screen's own thread stops early, the tests call the later steps
 * (TaskRunnable, DispatchTask) directly. The helpers support this: clickBack and findWebView walk
 * view trees to reach a toolbar's up button and the screen's WebView, and png writes a small real
 * image file that pick results and hit tests can point at. The save test polls a background thread
 * while idling the main looper, so the UI work that thread posts really runs.
 */
package com.ralverel.yuntu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.toollisteners.TaskRunnable;
import app.task.DispatchTask;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.activity.MusicActivity;
import com.ralverel.yuntu.activity.PictureSearchActivity;
import com.ralverel.yuntu.activity.PictureSketchActivity;
import com.ralverel.yuntu.activity.SplitWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

// The split-word, picture sketch, picture search and music screens, each from its start, as far as its hidden
// strings let it go.
// (ShortVideoWeb stops while opening, at its hidden progress-line colour, so it has none here.)
@RunWith(RobolectricTestRunner.class)
public class SplitWordMusicPictureScreensTest {
    /**
     * Clicks every ImageButton among the toolbar's direct children, not only the first, then
     * requires the activity to be finishing. A toolbar with no ImageButton fails on that
     * assertion.
     */
    private static void clickBack(Activity activity, int toolbarId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private static File png() throws Exception {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap written as a PNG at quality 100 gives decoders a valid image.
            // try-with-resources closes the stream before the path is returned.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void splitWordCopiesOnFirstLaunchSplitsAndShowsTheResult() {
        SplitWordActivity activity = Robolectric.buildActivity(SplitWordActivity.class).setup().get();
        // The asset copy stops at the hidden asset name, so the first-launch flag is not written and the next start copies again.
        assertFalse(activity.getSharedPreferences(ConfigKeys.applyCipher(""), 0).getBoolean(ConfigKeys.applyCipher(""), false));
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        assertEquals(View.GONE, activity.binding.card.getVisibility());
        activity.binding.textInputEditText.setText("拆字");
        // Typing clears the error as soon as the text changes, without another click.
        assertTrue(!activity.binding.textInputLayout.isErrorEnabled());
        activity.binding.fab.performClick();
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        // The split thread stops at the hidden spacing preference; its result step shows the text.
        new TaskRunnable(activity, new StringBuilder("扌 斥 ")).run();
        assertEquals("扌 斥 ", activity.binding.textView.getText().toString());
        clickBack(activity, R.id.toolBar);
    }

    @Test
    public void pictureSketchPicksShowsAndRefusesToSaveNothing() throws Exception {
        PictureSketchActivity activity = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        activity.findViewById(R.id.button2).performClick();
        // With no picture picked, save only shows a toast.
        assertNotNull(ShadowToast.getLatestToast());
        activity.findViewById(R.id.button1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        // A RESULT_OK reply pointing at the temp PNG makes the image view visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img).getVisibility());
        clickBack(activity, R.id.toolBar);
    }

    @Test
    public void pictureSearchPicksAndOffersAPageImageForSaving() throws Exception {
        PictureSearchActivity activity = Robolectric.buildActivity(PictureSearchActivity.class).setup().get();
        activity.binding.fab.performClick();
        // The fab starts a picker for result with request code 101.
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        WebView web = findWebView(activity.binding.root);
        // The hit-test result names an image at the PNG's path, so the long-press handler treats
        // the press as one on a picture.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, png().getPath()));
        shadowOf(web).getOnLongClickListener().onLongClick(web); // Robolectric's WebView does not hand performLongClick to its listener
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button1 inside the dialog closes it.
        dialog.findViewById(R.id.button1).performClick();
        assertTrue(!dialog.isShowing());

        // The save thread, behind the loading dialog, with a picture that cannot be fetched: it closes the
        // dialog and announces nothing as saved.
        DialogUtils.loadingDialog = new AlertDialog.Builder(activity).create();
        DialogUtils.loadingDialog.show();
        // DispatchTask gets a path that does not exist and runs on its own thread, as it would
        // behind the loading dialog.
        Thread save = new Thread(new DispatchTask(activity, new ImageView(activity), "/missing/picture.png"));
        save.start();
        // Polls for up to 250 rounds of 20 ms, idling the main looper each time so that work the
        // thread posts runs. The final idle catches a post made just before the thread ended.
        for (int i = 0; i < 250 && save.isAlive(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // No path reached the media scanner, so nothing was announced as saved.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    /**
     * Depth-first search in child order. It returns the first WebView found, or null if there is
     * none; for a view that is not a ViewGroup, the loop condition ends the search at once.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void musicWantsASearchTextAndGoesBack() {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        assertTrue(layout.isErrorEnabled());
        ((TextInputEditText) activity.findViewById(R.id.textInputEditText)).setText("歌");
        // Typing a search text clears the error with no further click.
        assertTrue(!layout.isErrorEnabled());
        clickBack(activity, R.id.toolBar);
    }
}
