/*
 * Robolectric tests for the player, IPTV, audio-extraction, QR-code and video-wallpaper screens.
 * Each test starts its screen with setup(), works through the view binding, and checks started
 * intents, view state or files written. Where a screen would wait on the network or a picker, the
 * test calls the callback or sets the result by hand, then idles the main looper so that posted
 * list updates are laid out before rows are clicked. The static navigation helper finds a
 * toolbar's up button; PictureScreensTest and WebScreensTest import it to check that the screen
 * finishes.
 */
package com.ralverel.yuntu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.ralverel.yuntu.activity.ExtractAudioActivity;
import com.ralverel.yuntu.activity.IptvActivity;
import com.ralverel.yuntu.activity.PlayerActivity;
import com.ralverel.yuntu.activity.QrcodeActivity;
import com.ralverel.yuntu.activity.VideoWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * Scans only the toolbar's direct children and returns the first ImageButton, which these
     * tests treat as the up button. A toolbar without one fails the calling test with an
     * AssertionError instead of returning null.
     */
    static View navigation(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void playerPlaysTheUrlOfItsExtrasAndGoesBack() {
        String url = "http://127.0.0.1:1/live.m3u8";
        // The URL is passed under the extra key built by ConfigKeys.applyCipher. The assertion
        // below shows that the player's current media item was built from exactly this URL.
        Intent intent = new Intent().putExtra(ConfigKeys.applyCipher(""), url);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertEquals(Uri.parse(url), activity.player.getCurrentMediaItem().playbackProperties.uri);
        // Play-when-ready being true means playback starts with no user action.
        assertTrue(activity.player.getPlayWhenReady());
        navigation(activity.binding.toolBar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iptvPlaysTheTappedChannelLive() {
        IptvActivity activity = Robolectric.buildActivity(IptvActivity.class).setup().get();
        // The list's address is hidden: the request fails and the list stays empty.
        assertNull(activity.binding.rv.getAdapter());
        // LoadCallback is given a one-item JSON array as a successful response. Idling the main
        // looper lets the RecyclerView get its adapter and lay out the single row before it is
        // tapped.
        new IptvActivity.LoadCallback(activity).onSuccess("", "[{\"\":\"http://127.0.0.1:1/cctv1.m3u8\"}]", null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.binding.rv;
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // The IPTV path sets the boolean extra to true. WebScreensTest's VIP result expects false
        // under the same key.
        assertTrue(started.getBooleanExtra(ConfigKeys.applyCipher(""), false));
    }

    @Test
    public void extractAudioCopiesTheAudioTrackOfThePickedVideo() throws Exception {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        activity.binding.button2.performClick();
        // With no video picked yet, the extract button only shows a toast.
        assertNotNull(ShadowToast.getLatestToast());

        activity.binding.button1.performClick();
        // The pick intent is captured so that receiveResult can answer that same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri video = Uri.fromFile(File.createTempFile("clip", ".mp4"));
        MediaFormat aac = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        // ShadowMediaExtractor only knows the tracks registered for a data source. The temp file
        // is therefore given one AAC track (44100 Hz, 2 channels) with 4096 bytes of sample data
        // before the activity opens it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, video, null), aac, new byte[4096]);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        // A RESULT_OK reply carrying the file URI makes the screen show that URI as text.
        assertEquals(video.toString(), activity.binding.textView.getText().toString());

        // Extracting first shows the loading dialog, which stops at its hidden colour; the extraction is run here.
        assertThrows(RuntimeException.class, activity.binding.button2::performClick);
        assertTrue(DialogUtils.loadingDialog.isShowing());
        // extract runs on the test thread, so the copy finishes before the next line. On success,
        // the text view holds the path of an .m4a file that exists on disk.
        activity.extract(video);
        assertTrue(activity.binding.textView.getText().toString().endsWith(".m4a"));
        assertTrue(new File(activity.binding.textView.getText().toString()).exists());

        // A video without an audio track ends in the error message, and the loading dialog goes.
        Uri silent = Uri.fromFile(File.createTempFile("silent", ".mp4"));
        // This source has only a 64x64 AVC video track, so the extraction finds no audio track to
        // copy.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, silent, null),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 64), new byte[16]);
        activity.extract(silent);
        assertEquals(activity.getString(R.string.no_audio_track), activity.binding.textView.getText().toString());
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }

    @Test
    public void qrcodeDrawsTheTypedTextAndRefusesEmptyInput() {
        QrcodeActivity activity = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        // Empty input turns on the layout's error and keeps the result card hidden.
        assertEquals(View.GONE, activity.binding.card.getVisibility());

        // The text mixes non-ASCII characters with a URL.
        activity.binding.textInputEditText.setText("工具箱 https://127.0.0.1/");
        activity.binding.fab.performClick();
        assertFalse(activity.binding.textInputLayout.isErrorEnabled());
        Bitmap qr = ((BitmapDrawable) activity.binding.image.getDrawable()).getBitmap();
        assertEquals(512, qr.getWidth());
        // A white pixel at (2,2) shows that a light margin surrounds the code.
        assertEquals(Color.WHITE, qr.getPixel(2, 2));
        int firstDark = 0;
        // The loop walks the diagonal from (0,0) to the first black pixel. A blank image would run
        // to 512 and fail the check below, because the top-left finder pattern must start inside
        // the first quarter.
        while (firstDark < 512 && qr.getPixel(firstDark, firstDark) != Color.BLACK) {
            firstDark++;
        }
        assertTrue("finder pattern in the top left corner", firstDark > 0 && firstDark < 128);
    }

    @Test
    public void videoWallpaperStopsAtItsHiddenAddress() {
        VideoWallpaperActivity activity = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
        assertEquals("", activity.video_url);
        activity.binding.button1.performClick();
        // The button leaves video_url empty, just as it was after start.
        assertEquals("", activity.video_url);
        navigation(activity.binding.toolBar).performClick();
        assertTrue(activity.isFinishing());
    }
}
