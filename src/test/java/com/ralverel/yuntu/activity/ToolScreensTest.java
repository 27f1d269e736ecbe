/*
 * Checks the device tool screens reached from the second tab of the main screen. Each menu entry
 * must start the activity named by its tag, and that activity must resolve. The kinship calculator
 * builds names from a key sequence, the clock and screen-info pages show formatted values, the
 * junk cleaner scans and then deletes, and the initials tool converts text. Key presses go through
 * keys, which clicks the key views by tag in the order given, so that sequence is the input.
 * Screens with a toolbar are closed through DeviceSensorScreensTest.navigate and must end up
 * finishing.
 */
package com.ralverel.yuntu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.ralverel.yuntu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    /**
     * The Robolectric application, used for string resources, the package manager and the cache
     * directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static void keys(RelativeActivity activity, String... tags) {
        for (String tag : tags) {
            // findViewWithTag returns null for a tag with no key, so an unknown tag fails the test
            // at this call.
            activity.binding.keys.findViewWithTag(tag).performClick();
        }
    }

    @Test
    public void eachScreenOpensFromTheToolMenu() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainActivity.onTabSelected(main, R.id.tab_two);
        View menu = main.findViewById(R.id.container);
        String[] screens = {"Apk", "WifiPass", "Protractor", "Compass", "CompassServant", "Level", "MetalDetecting",
                "Relative", "Clock", "Screen", "Rubbish", "First"};
        for (String screen : screens) {
            String name = "com.ralverel.yuntu.activity." + screen + "Activity";
            // Menu entries are tagged with the full class name of the screen they start.
            menu.findViewWithTag(name).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(name, started.getComponent().getClassName());
            // resolveActivity returns null unless the activity is declared in the manifest. This
            // catches a screen that exists but cannot be launched.
            assertTrue(name, context.getPackageManager().resolveActivity(started, 0) != null);
        }
    }

    @Test
    public void relativeNamesTheChainOfRelations() {
        RelativeActivity activity = Robolectric.setupActivity(RelativeActivity.class);
        // f then ob builds the chain father, elder brother; the result is that relative's term.
        keys(activity, "f", "ob");
        assertEquals("我的父亲的哥哥", activity.binding.chain.getText().toString());
        assertEquals("伯父", activity.binding.result.getText().toString());
        // Adding w moves the chain on to that person's wife.
        keys(activity, "w");
        assertEquals("伯母", activity.binding.result.getText().toString());
        // Father's wife is mother; mother's elder sister is an aunt on the mother's side.
        keys(activity, "clear", "f", "w", "os");
        assertEquals("姨妈", activity.binding.result.getText().toString());
        // A chain with no known term shows the unknown-relative string.
        keys(activity, "s", "s", "d");
        assertEquals(context.getString(R.string.relative_unknown), activity.binding.result.getText().toString());
        // Each back drops one key, so three presses undo s, s and d, and the earlier answer
        // returns.
        keys(activity, "back", "back", "back");
        assertEquals("姨妈", activity.binding.result.getText().toString());
        keys(activity, "clear");
        // A cleared chain names the user.
        assertEquals("我", activity.binding.result.getText().toString());
        DeviceSensorScreensTest.navigate(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
    }

    /**
     * xhdpi is density 2.0, or 320 dpi. At that density, 360 by 640 dp is 720 by 1280 pixels, the
     * values the screen page must show.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void clockTicksAndScreenShowsTheDisplay() {
        ClockActivity clock = Robolectric.setupActivity(ClockActivity.class);
        // The time is two-digit hours, minutes and seconds. The date line is in Chinese
        // year-month-day form, followed by the weekday.
        assertTrue(clock.binding.time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(clock.binding.date.getText().toString().matches("\\d{4}年\\d+月\\d+日 星期.*"));
        DeviceSensorScreensTest.navigate(clock.binding.toolBar);
        assertTrue(clock.isFinishing());

        ScreenActivity screen = Robolectric.setupActivity(ScreenActivity.class);
        String info = screen.binding.info.getText().toString();
        assertTrue(info, info.startsWith("分辨率：720 × 1280\n密度：2.00（320 dpi）"));
    }

    @Test
    public void rubbishScansThenCleans() throws Exception {
        RubbishActivity activity = Robolectric.setupActivity(RubbishActivity.class);
        // Cleaning before any scan is refused with a toast.
        activity.binding.button2.performClick();
        assertEquals(context.getString(R.string.rubbish_scan_first), ShadowToast.getTextOfLatestToast());

        File cached = new File(context.getCacheDir(), "img/a.bin");
        File log = new File(Environment.getExternalStorageDirectory(), "app/run.log");
        File kept = new File(Environment.getExternalStorageDirectory(), "app/photo.jpg");
        // Three 1000-byte files: one in the cache, one .log and one .jpg under external storage.
        // The test expects the first two to be treated as junk and the photo kept, which gives 2
        // files and 2000 bytes.
        for (File file : new File[] {cached, log, kept}) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[1000]);
            }
        }
        activity.binding.button1.performClick();
        // button1 being enabled again is taken as the end of the scan. The wait lasts at most 100
        // × 50 ms = 5 s, idling the main looper each time.
        for (int i = 0; i < 100 && !activity.binding.button1.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Expected text is formatted through the same resources and formatFileSize, so the check
        // does not depend on how 2000 bytes is rendered.
        assertEquals(activity.getString(R.string.rubbish_found, 2, android.text.format.Formatter.formatFileSize(activity, 2000)),
                activity.binding.info.getText().toString());
        activity.binding.button2.performClick();
        assertFalse(cached.exists());
        assertFalse(log.exists());
        assertTrue(kept.exists());
        assertEquals(activity.getString(R.string.rubbish_cleaned, 2, android.text.format.Formatter.formatFileSize(activity, 2000)),
                activity.binding.info.getText().toString());
    }

    @Test
    public void firstGivesThePinyinInitials() {
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        activity.binding.fab.performClick();
        assertEquals(context.getString(R.string.first_empty), activity.binding.textInputLayout.getError().toString());
        activity.binding.textInputEditText.setText("中国 OK 你好");
        activity.binding.fab.performClick();
        // Chinese characters become their pinyin initials, while Latin letters and spaces are
        // kept: 中国 gives zg and 你好 gives nh.
        assertEquals("zg OK nh", activity.binding.result.getText().toString());
        // A successful run clears the earlier empty-input error.
        assertTrue(activity.binding.textInputLayout.getError() == null);
        DeviceSensorScreensTest.navigate(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
    }
}
