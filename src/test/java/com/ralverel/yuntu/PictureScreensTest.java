/*
 * Robolectric tests for the short-video, BiliActivity, daily-news, wallpaper-grid and avatar
 * screens. Where a request cannot complete, the tests call the screens' own result paths directly
 * (onSuccess, onScanCompleted, onResourceReady, showWallpapers) and idle the main looper so posted
 * UI work runs. Several tests put a plain AlertDialog that is already shown into the static
 * DialogUtils.loadingDialog, so they can check that the result path dismisses it. The last test
 * runs real HTTP against a MockWebServer and polls with waitForItems, to prove that loading more
 * appends a page instead of replacing the rows already shown.
 */
package com.ralverel.yuntu;

import static com.ralverel.yuntu.MediaScreensTest.navigation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.toollisteners.MediaScanListener;

import com.ralverel.yuntu.activity.AvatarOneActivity;
import com.ralverel.yuntu.activity.AvatarTwoActivity;
import com.ralverel.yuntu.activity.BiliActivity;
import com.ralverel.yuntu.activity.DayNewsActivity;
import com.ralverel.yuntu.activity.PhotoViewActivity;
import com.ralverel.yuntu.activity.ShortVideoActivity;
import com.ralverel.yuntu.activity.ShortVideoActivityHolder;
import com.ralverel.yuntu.activity.WallpaperOneActivity;
import com.ralverel.yuntu.activity.WallpapreTwoActivity;
import com.ralverel.yuntu.fragment.AvatarFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {
    @Test
    public void shortVideoPastesParsesAndShowsTheResult() {
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        activity.binding.fab.performClick();
        // Pressing the action with an empty field only turns on the input error.
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "7.43 复制打开 share/7"));
        // The layout's end icon is the paste action.
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The clipboard service name is hidden: the paste finds no clipboard and gives nothing.
        assertEquals("", activity.binding.textInputEditText.getText().toString());

        // A parse shows the loading dialog (its colour is hidden, so the job stops there); its result dismisses it.
        DialogUtils.loadingDialog = new AlertDialog.Builder(activity).create();
        DialogUtils.loadingDialog.show();
        // A JSON object with one string value, passed to the holder's onSuccess, dismisses the
        // dialog, shows the card with that text and gives both buttons click listeners.
        new ShortVideoActivityHolder(activity).onSuccess("", "{\"\":\"a short video\"}", null);
        assertFalse(DialogUtils.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        assertEquals("a short video", activity.binding.textView.getText().toString());
        assertTrue(activity.binding.button1.hasOnClickListeners() && activity.binding.button2.hasOnClickListeners());
    }

    @Test
    public void biliRefusesEmptyInputAndTheSavedCoverIsAnnounced() {
        BiliActivity activity = Robolectric.buildActivity(BiliActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        // Parsing and saving show the loading dialog first (its colour is hidden, so they stop there);
        // once a saved cover is scanned, it is announced and the dialog goes away.
        DialogUtils.loadingDialog = new AlertDialog.Builder(activity).create();
        DialogUtils.loadingDialog.show();
        Uri saved = Uri.parse("file:///sdcard/cover.png");
        // The scanner's completion call is made directly. The listener sends a broadcast whose
        // data is the scanned URI (the first one recorded on the application) and closes the
        // loading dialog.
        new MediaScanListener(activity).onScanCompleted("/sdcard/cover.png", saved);
        assertEquals(saved, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getData());
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }

    @Test
    public void dayNewsShowsTheLoadedPicture() {
        DayNewsActivity activity = Robolectric.buildActivity(DayNewsActivity.class).setup().get();
        // The news screen starts with its input layout hidden.
        assertEquals(View.GONE, activity.binding.textInputLayout.getVisibility());
        Bitmap news = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // holder receives an 8x8 bitmap with no transition. It then shows the card and puts that
        // same bitmap object in the image view.
        activity.holder.onResourceReady(news, null);
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        assertEquals(news, ((BitmapDrawable) activity.binding.image.getDrawable()).getBitmap());
        navigation(activity.binding.toolBar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperGridsOpenTheTappedPicture() {
        // The lists' address is hidden: the request at open fails and the grid stays empty.
        WallpaperOneActivity one = Robolectric.buildActivity(WallpaperOneActivity.class).setup().get();
        assertNull(one.binding.rv.getAdapter());
        // showWallpapers takes the JSON list directly, and one item gives one cell. Idling the
        // looper lays that cell out so getChildAt(0) is not null.
        one.showWallpapers("[{\"\":\"http://127.0.0.1:1/w1.jpg\"}]");
        shadowOf(Looper.getMainLooper()).idle();
        one.binding.rv.getChildAt(0).performClick();
        Intent photo = shadowOf(one).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());

        // The second grid screen behaves the same way, and its up button finishes it.
        WallpapreTwoActivity two = Robolectric.buildActivity(WallpapreTwoActivity.class).setup().get();
        two.showWallpapers("[{\"\":\"http://127.0.0.1:1/w2.jpg\"}]");
        shadowOf(Looper.getMainLooper()).idle();
        two.binding.rv.getChildAt(0).performClick();
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        navigation(two.binding.toolBar).performClick();
        assertTrue(two.isFinishing());
    }

    @Test
    public void avatarScreensShowTheListPageAndTheTappedSet() {
        AvatarOneActivity one = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
        // The avatar list lives in an AvatarFragment placed in R.id.container.
        AvatarFragment avatars = (AvatarFragment) one.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first show refreshes, and load-more asks for the next page; both requests fail at their hidden
        // address, and the fragment's callbacks close the refresh and the load again.
        List<RefreshState> states = new ArrayList<>();
        // The listener records every state the refresh layout passes through, so the test can see
        // the refresh and load cycles as well as where they end.
        avatars.binding.srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState old, @NonNull RefreshState state) {
                states.add(state);
            }
        });
        // idleFor moves the looper clock 5 seconds, because the refresh layout posts its
        // transitions with delays; a plain idle would not run them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        avatars.binding.srl.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(states.toString(), states.contains(RefreshState.Refreshing) && states.contains(RefreshState.RefreshFinish));
        assertTrue(states.toString(), states.contains(RefreshState.Loading) && states.contains(RefreshState.LoadFinish));
        // Ending at None means neither the refresh nor the load is left running after its request
        // fails.
        assertEquals(RefreshState.None, avatars.binding.srl.getState());

        Intent intent = new Intent().putExtra(ConfigKeys.applyCipher(""), "avatar/a.jpg");
        AvatarTwoActivity two = Robolectric.buildActivity(AvatarTwoActivity.class, intent).setup().get();
        // AvatarTwoActivity shows the path passed in its extra as the toolbar title.
        assertEquals("avatar/a.jpg", String.valueOf(two.binding.toolBar.getTitle()));
        // Even an empty HTML page makes the callback produce at least one row, and tapping it
        // opens PhotoViewActivity.
        new AvatarTwoActivity.LoadCallback(two).onSuccess("", "<html></html>", null);
        shadowOf(Looper.getMainLooper()).idle();
        two.binding.rv.getChildAt(0).performClick();
        Intent photo = shadowOf(two).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
    }

    // The answers come on OkHttp's thread and reach the list through the main looper; the refresh layout's
    // steps are delayed, so the looper's clock moves on too.
    private static void waitForItems(AvatarFragment avatars, int count) throws InterruptedException {
        // Returns once listmap holds count entries, or gives up after 250 rounds of 20 ms (about 5
        // seconds) without failing; the caller's assertions then report the timeout. Each round
        // sleeps for the OkHttp thread and advances the looper clock by the same amount.
        for (int i = 0; i < 250 && avatars.listmap.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void avatarLoadMoreKeepsTheItemsShownBefore() throws Exception {
        MockWebServer server = new MockWebServer();
        // The two queued bodies answer the first load and the load-more, in that order. Port 0
        // lets the server pick a free loopback port.
        server.enqueue(new MockResponse().setBody("page 1"));
        server.enqueue(new MockResponse().setBody("page 2"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            AvatarOneActivity one = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
            AvatarFragment avatars = new AvatarFragment(server.url("/avatars/").toString());
            // commitNow puts the fragment and its view in place at once, so listmap and the
            // binding can be read right after.
            one.getSupportFragmentManager().beginTransaction().replace(R.id.container, avatars).commitNow();
            waitForItems(avatars, 1);
            assertEquals(1, avatars.listmap.get(0).size());
            List<Integer> inserted = new ArrayList<>();
            avatars.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int start, int count) {
                    inserted.addAll(List.of(start, count));
                }
            });
            // Load-more asks for the base URL with the page number appended: first "/avatars/",
            // then "/avatars/2".
            avatars.binding.srl.autoLoadMore();
            waitForItems(avatars, 2);
            assertEquals("/avatars/", server.takeRequest(1, TimeUnit.SECONDS).getPath());
            assertEquals("/avatars/2", server.takeRequest(1, TimeUnit.SECONDS).getPath());
            assertEquals(2, avatars.listmap.size());
            // The first page's entry is unchanged after the second page arrives.
            assertEquals(1, avatars.listmap.get(0).size());
            // One row inserted at position 1, so the adapter added only the new page and did not
            // reset the items shown before.
            assertEquals("[1, 1]", inserted.toString()); // the appended row is reported as inserted
        } finally {
            server.shutdown();
        }
    }
}
