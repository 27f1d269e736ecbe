/*
 * Robolectric tests that add each home tab fragment to MainActivity's container and drive it
 * through its views. They cover HomeThree's music controls and horoscope picker, HomeFour's
 * avatar, feedback, edit and donate dialogs, and the banner's click listener. Helpers add a
 * fragment synchronously, search a dialog's view tree for its list, and read which drawable
 * resource an ImageView was built from. Preference checks read MainActivity.sp with whatever key
 * ConfigKeys.applyCipher returns for an empty string.
 */
package com.ralverel.yuntu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.entity.KeyValueItem;
import app.dialog.DialogUtils;
import app.toollisteners.ButtonClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.yuntu.activity.BrowserActivity;
import com.ralverel.yuntu.activity.MainActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;
import com.ralverel.yuntu.fragment.HomeThreeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

// The home tabs (HomeOne's banner, HomeThree's player and horoscope, HomeFour's
// settings), each shown in MainActivity's container.
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private static <F extends Fragment> F show(MainActivity activity, F fragment) {
        // commitNow attaches the fragment before returning, and idling the main looper then runs
        // anything queued while the fragment started.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        idleMainLooper();
        return fragment;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // A depth-first search that returns the first RecyclerView it finds, or null. A view that
        // is not a ViewGroup ends the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int iconOf(android.widget.ImageView view) {
        // Robolectric records the resource id a drawable was created from, so icons can be
        // compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeThreePlaysPausesAndMovesOnWhenASongEnds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeThreeFragment fragment = show(main, new HomeThreeFragment());
        String song = File.createTempFile("song", ".mp3").getPath();
        // Registers a 1000 ms duration with no preparation delay for the temp file, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(1000, 0));
        DialogUtils.loadingDialog = new AlertDialog.Builder(main).create(); // the loading dialog a song pick shows
        fragment.initMusic(song, true);
        idleMainLooper();
        assertTrue(fragment.mediaPlayer.isPlaying());
        // The play icon and the seek bar maximum follow the playing state and the 1000 ms
        // duration.
        assertEquals(0x7f0700b8, iconOf(fragment.binding.musicPlayIcon));
        assertEquals(1000, fragment.binding.musicSeekbar.getMax());
        assertEquals(View.VISIBLE, fragment.binding.musicContent.getVisibility());

        // A click toggles playback, swapping the icon and hiding the content while paused.
        fragment.binding.musicPlayIcon.performClick();
        assertFalse(fragment.mediaPlayer.isPlaying());
        assertEquals(0x7f0700b9, iconOf(fragment.binding.musicPlayIcon));
        assertEquals(View.GONE, fragment.binding.musicContent.getVisibility());
        fragment.binding.musicPlayIcon.performClick();
        assertTrue(fragment.mediaPlayer.isPlaying());

        // The end of the song moves to the next one; its address is a hidden string, so it stops there.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // Idling 1200 ms runs past the 1000 ms end, so completion fires. The position advances to
        // 1, but the paused icon, a zero seek bar and the hidden content remain.
        assertEquals(1, fragment.play_position);
        assertEquals(0x7f0700b9, iconOf(fragment.binding.musicPlayIcon));
        assertEquals(0, fragment.binding.musicSeekbar.getProgress());
        assertEquals(View.GONE, fragment.binding.musicContent.getVisibility());
    }

    @Test
    public void homeThreeStoresThePickedSignAndAsksForItsHoroscope() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeThreeFragment fragment = show(main, new HomeThreeFragment());
        fragment.binding.horoscopeName.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        // The dialog's list gets no real layout pass here, so measuring and laying it out by hand
        // creates its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // There are twelve rows; tapping index 4 picks the fifth name in the horoscopes array.
        assertEquals(12, list.getAdapter().getItemCount());
        list.getChildAt(4).performClick();
        // Picking a sign dismisses the dialog and stores the name in the preferences.
        assertFalse(dialog.isShowing());
        String sign = main.getResources().getStringArray(R.array.horoscopes)[4];
        assertEquals(sign, MainActivity.sp.getString(ConfigKeys.applyCipher(""), null));
        // The horoscope request's address is hidden: the name shows, the text stays empty.
        assertEquals(sign, fragment.binding.horoscopeName.getText().toString());
    }

    @Test
    public void homeFourSetsTheAvatarOpensFeedbackAndShowsItsDialogs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFourFragment fragment = show(main, new HomeFourFragment());
        // Tapping the avatar opens an input dialog.
        fragment.binding.touxiang.performClick();
        idleMainLooper();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        Button ok = input.getButton(AlertDialog.BUTTON_POSITIVE);
        // With the field empty, the positive button leaves the dialog open, so empty input is
        // refused.
        ok.performClick();
        assertTrue(input.isShowing());
        ((TextInputEditText) input.findViewById(R.id.textInputEditText)).setText("12345");
        ok.performClick();
        // Once text is entered, the same button closes the dialog and saves 12345 in the
        // preferences.
        assertFalse(input.isShowing());
        assertEquals("12345", MainActivity.sp.getString(ConfigKeys.applyCipher(""), null));

        // The feedback view starts BrowserActivity.
        fragment.binding.yijian.performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());

        fragment.binding.gedan.performClick();
        idleMainLooper();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog opens prefilled with the saved value, and its negative button closes it.
        assertEquals("12345", ((TextInputEditText) edit.findViewById(R.id.textInputEditText)).getText().toString());
        edit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(edit.isShowing());

        fragment.binding.zhichi.performClick();
        AlertDialog donate = (AlertDialog) ShadowDialog.getLatestDialog();
        // Its three buttons carry hidden labels (so the dialog hides them) and lead to the loading dialog.
        assertTrue(donate.isShowing());
    }

    @Test
    public void bannerPageTapOpensItsLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyValueItem item = new KeyValueItem();
        item.extra = "https://127.0.0.1/page";
        // The started intent's data is whatever ConfigKeys.applyCipher returns for an empty
        // string, followed by the item's extra link; the container only serves as the clicked
        // view.
        new ButtonClickListener(item).onClick(main.findViewById(R.id.container));
        assertEquals(ConfigKeys.applyCipher("") + item.extra, shadowOf(main).getNextStartedActivity().getDataString());
    }
}
