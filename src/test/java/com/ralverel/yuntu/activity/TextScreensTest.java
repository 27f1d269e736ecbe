/*
 * Drives the text, translation and lookup screens under Robolectric by clicking their views and
 * reading back what they show. The menu test walks the chips of the second tab, matches each
 * chip's tag to a listed screen, and starts that screen with the intent the click produced.
 * Network-backed screens are checked two ways: a local HTTP server supplies a real page to the
 * page-source screen, while the other lookups are expected to end in an error. Waiting is done by
 * idling the main looper, or through EncodingScreensTest.waitUntilShown until the result card
 * appears.
 */
package com.ralverel.yuntu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.android.material.chip.Chip;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.databinding.FragmentHomeTwoBinding;
import com.ralverel.yuntu.fragment.HomeTwoFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.toollisteners.TranslateItemClickListener;

// The text, translation and lookup screens: opened from the tool menu, acting on typed input.
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {
    /**
     * setup() creates, starts and resumes the activity, so its views and click listeners exist
     * before the test touches them.
     */
    private static <T extends android.app.Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void everyScreenOpensFromTheToolMenu() throws Exception {
        // A mutable copy: names are crossed off as chips are found, and any name left at the end
        // has no chip.
        List<String> screens = new ArrayList<>(Arrays.asList("Base64", "Rc4", "Morse", "Conversion", "JsonFormat", "LedText",
                "FontSize", "Translate", "Dictionary", "Idiom", "Abbreviation", "Attribution", "WebCode", "Special", "History"));
        MainActivity main = start(MainActivity.class);
        MainActivity.onTabSelected(main, R.id.tab_two);
        HomeTwoFragment fragment = (HomeTwoFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        FragmentHomeTwoBinding b = fragment.binding;
        for (ViewGroup group : new ViewGroup[]{b.chipGroup3, b.chipGroup4, b.chipGroup6}) {
            for (int i = 0; i < group.getChildCount(); i++) {
                Chip chip = (Chip) group.getChildAt(i);
                // Tags hold the full class name. Stripping the package and the Activity suffix
                // gives the listed form, e.g. com.ralverel.yuntu.activity.Base64Activity becomes
                // Base64.
                String name = ((String) chip.getTag()).replace("com.ralverel.yuntu.activity.", "").replace("Activity", "");
                // remove returns false for a chip that is not listed or was already matched. So
                // each listed screen is opened at most once, and other chips are skipped.
                if (!screens.remove(name)) {
                    continue;
                }
                chip.performClick();
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(chip.getTag(), intent.getComponent().getClassName());
                // Building the screen with the very intent the chip sent checks that it starts
                // with whatever that intent carries.
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
            }
        }
        // An empty list means every listed screen was reached through a chip.
        assertEquals("screens without a chip", new ArrayList<String>(), screens);
    }

    @Test
    public void translateRunsTranslatorsTaskForTheChosenLanguages() {
        TranslateActivity a = start(TranslateActivity.class);
        String[] labels = a.getResources().getStringArray(R.array.translate_languages);
        a.binding.from.performClick();
        // The third constructor argument picks the side, 0 for from and 1 for to. The test passes
        // null for the parent and view and gives only a position.
        new TranslateItemClickListener(a, labels, 0).onItemClick((AdapterView) null, null, 2, 2);
        a.binding.to.performClick();
        new TranslateItemClickListener(a, labels, 1).onItemClick((AdapterView) null, null, 0, 0);
        assertEquals(labels[2], a.binding.from.getText().toString());
        // Position 0 on the to side shows labels[1], so that side's positions sit one behind the
        // label array.
        assertEquals(labels[1], a.binding.to.getText().toString());
        a.binding.swap.performClick();
        assertEquals(labels[1], a.binding.from.getText().toString());
        assertEquals(labels[2], a.binding.to.getText().toString());

        // Empty input is refused before any task starts.
        a.binding.fab.performClick();
        assertTrue(a.binding.textInputLayout.isErrorEnabled());
        // Translator's address is hidden, so its task ends with an empty translation.
        a.binding.textInputEditText.setText("hello");
        a.binding.fab.performClick();
        // The card appearing marks the end of the task; only then is the text read.
        EncodingScreensTest.waitUntilShown(a.binding.card);
        assertEquals("", a.binding.textView.getText().toString());
    }

    @Test
    public void fontSizeChangesSizeAndStyle() {
        FontSizeActivity a = start(FontSizeActivity.class);
        float density = a.getResources().getDisplayMetrics().scaledDensity;
        a.binding.plus.performClick();
        a.binding.plus.performClick();
        // Each plus adds 2 sp to a 16 sp start, so two clicks give 20; minus then gives 18, and
        // button1 returns to 16. getTextSize is in pixels, hence the scaledDensity factor.
        assertEquals(20 * density, a.binding.textView.getTextSize(), 0.01);
        a.binding.minus.performClick();
        assertEquals(18 * density, a.binding.textView.getTextSize(), 0.01);
        a.binding.button1.performClick();
        assertEquals(16 * density, a.binding.textView.getTextSize(), 0.01);
        a.binding.toggleGroup.check(R.id.bold);
        assertEquals(Typeface.BOLD, a.binding.textView.getTypeface().getStyle());
    }

    @Test
    public void ledTextShowsTheTextFullScreenUntilTapped() {
        LedTextActivity a = start(LedTextActivity.class);
        a.binding.button1.performClick();
        assertTrue(a.binding.textInputLayout.isErrorEnabled());
        a.binding.textInputEditText.setText("欢迎光临");
        a.binding.button1.performClick();
        // Showing the text hides the toolbar; a tap on the text restores both.
        assertEquals(View.VISIBLE, a.binding.led.getVisibility());
        assertEquals(View.GONE, a.binding.toolBar.getVisibility());
        assertEquals("欢迎光临", a.binding.led.getText().toString());
        a.binding.led.performClick();
        assertEquals(View.GONE, a.binding.led.getVisibility());
        assertEquals(View.VISIBLE, a.binding.toolBar.getVisibility());
    }

    @Test
    public void webCodeShowsThePageSource() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html><body>源码</body></html>".getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, not its character count, since
            // the body holds Chinese text.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            WebCodeActivity a = start(WebCodeActivity.class);
            a.binding.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            a.binding.fab.performClick();
            EncodingScreensTest.waitUntilShown(a.binding.card);
            assertEquals("<html><body>源码</body></html>", a.binding.textView.getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails. The 0 gives open
            // exchanges no grace period.
            server.stop(0);
        }
    }

    @Test
    public void lookupsShowTheErrorOnEmptyInputAndWhereTheHiddenAddressStopsThem() {
        IdiomActivity idiom = start(IdiomActivity.class);
        AttributionActivity attribution = start(AttributionActivity.class);
        DictionaryActivity dictionary = start(DictionaryActivity.class);
        AbbreviationActivity abbreviation = start(AbbreviationActivity.class);
        WebCodeActivity webCode = start(WebCodeActivity.class);
        View[] fabs = {idiom.binding.fab, attribution.binding.fab, dictionary.binding.fab, abbreviation.binding.fab, webCode.binding.fab};
        com.google.android.material.textfield.TextInputLayout[] layouts = {idiom.binding.textInputLayout,
                attribution.binding.textInputLayout, dictionary.binding.textInputLayout, abbreviation.binding.textInputLayout,
                webCode.binding.textInputLayout};
        com.google.android.material.textfield.TextInputEditText[] inputs = {idiom.binding.textInputEditText,
                attribution.binding.textInputEditText, dictionary.binding.textInputEditText, abbreviation.binding.textInputEditText,
                webCode.binding.textInputEditText};
        for (int i = 0; i < fabs.length; i++) {
            fabs[i].performClick();
            // The index in the message tells which screen failed: 0 idiom, 1 attribution, 2
            // dictionary, 3 abbreviation, 4 page source.
            assertTrue("empty input " + i, layouts[i].isErrorEnabled());
            inputs[i].setText("no address");
            fabs[i].performClick();
            // Polls for at most five seconds, idling the main looper so the failed request's
            // callback can set the error.
            long end = System.currentTimeMillis() + 5000;
            while (!layouts[i].isErrorEnabled() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("failed request " + i, layouts[i].isErrorEnabled());
        }
    }
}
