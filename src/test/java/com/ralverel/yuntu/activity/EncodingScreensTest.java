package com.ralverel.yuntu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.dialog.CipherUtil;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The encoding screens on typed input: Base64, Morse, RC4, special text, JSON formatting, radix conversion.
@RunWith(RobolectricTestRunner.class)
public class EncodingScreensTest {
    private static <T extends android.app.Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void base64EncodesAndDecodes() {
        Base64Activity a = start(Base64Activity.class);
        a.binding.textInputEditText.setText("你好 Base64");
        a.binding.button1.performClick();
        assertEquals("5L2g5aW9IEJhc2U2NA==", a.binding.textView.getText().toString());
        a.binding.textInputEditText.setText("5L2g5aW9IEJhc2U2NA==");
        a.binding.button2.performClick();
        assertEquals("你好 Base64", a.binding.textView.getText().toString());
    }

    @Test
    public void morseEncodesAndDecodes() {
        MorseActivity a = start(MorseActivity.class);
        a.binding.textInputEditText.setText("sos help");
        a.binding.button1.performClick();
        assertEquals("... --- ... / .... . .-.. .--.", a.binding.textView.getText().toString());
        a.binding.textInputEditText.setText("... --- ... / .... . .-.. .--.");
        a.binding.button2.performClick();
        assertEquals("SOS HELP", a.binding.textView.getText().toString());
    }

    @Test
    public void rc4EncryptsAndDecryptsWithCipherUtil() {
        Rc4Activity a = start(Rc4Activity.class);
        a.binding.textInputEditText.setText("Plaintext");
        a.binding.keyEditText.setText("Key");
        a.binding.button1.performClick();
        assertEquals("BBF316E8D940AF0AD3", a.binding.textView.getText().toString());
        a.binding.textInputEditText.setText("BBF316E8D940AF0AD3");
        a.binding.button2.performClick();
        assertEquals("Plaintext", a.binding.textView.getText().toString());
    }

    @Test
    public void specialTextMarksEveryCharacter() {
        SpecialActivity a = start(SpecialActivity.class);
        a.binding.textInputEditText.setText("ab c");
        a.binding.button1.performClick();
        assertEquals("a\u0336b\u0336 c\u0336", a.binding.textView.getText().toString());
        a.binding.button2.performClick();
        assertEquals("a\u0332b\u0332 c\u0332", a.binding.textView.getText().toString());
    }

    @Test
    public void jsonFormatIndentsOnAWorkerAndShowsTheResult() {
        JsonFormatActivity a = start(JsonFormatActivity.class);
        a.binding.textInputEditText.setText("{\"a\":[1,2]}");
        a.binding.fab.performClick();
        waitUntilShown(a.binding.card);
        assertEquals("{\n    \"a\": [\n        1,\n        2\n    ]\n}", a.binding.textView.getText().toString());
    }

    @Test
    public void conversionShowsCipherUtilsConversions() {
        ConversionActivity a = start(ConversionActivity.class);
        a.binding.textInputEditText.setText("1011");
        assertEquals(CipherUtil.binaryToDecimal("1011"), a.binding.textView1.getText().toString());
        assertEquals(CipherUtil.binaryToHex("1011"), a.binding.textView2.getText().toString());
        assertEquals(CipherUtil.binaryToOctal("1011"), a.binding.textView3.getText().toString());
    }

    @Test
    public void emptyOrBadInputShowsTheError() {
        Base64Activity base64 = start(Base64Activity.class);
        base64.binding.button1.performClick();
        assertError(base64.binding.textInputLayout, base64.binding.card);
        base64.binding.textInputEditText.setText("a");
        base64.binding.button2.performClick();
        assertError(base64.binding.textInputLayout, base64.binding.card);

        MorseActivity morse = start(MorseActivity.class);
        morse.binding.button2.performClick();
        assertError(morse.binding.textInputLayout, morse.binding.card);

        SpecialActivity special = start(SpecialActivity.class);
        special.binding.button1.performClick();
        assertError(special.binding.textInputLayout, special.binding.card);

        Rc4Activity rc4 = start(Rc4Activity.class);
        rc4.binding.textInputEditText.setText("text");
        rc4.binding.button1.performClick();
        assertError(rc4.binding.keyLayout, rc4.binding.card);
        rc4.binding.textInputEditText.setText("ZZ");
        rc4.binding.keyEditText.setText("Key");
        rc4.binding.button2.performClick();
        assertError(rc4.binding.textInputLayout, rc4.binding.card);

        JsonFormatActivity json = start(JsonFormatActivity.class);
        json.binding.fab.performClick();
        assertError(json.binding.textInputLayout, json.binding.card);
        json.binding.textInputEditText.setText("{\"a\":");
        json.binding.fab.performClick();
        long end = System.currentTimeMillis() + 5000;
        while (!json.binding.textInputLayout.isErrorEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertError(json.binding.textInputLayout, json.binding.card);
    }

    private static void assertError(TextInputLayout layout, View card) {
        assertTrue(layout.isErrorEnabled());
        assertEquals(View.GONE, card.getVisibility());
    }

    static void waitUntilShown(View view) {
        long end = System.currentTimeMillis() + 5000;
        while (view.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertFalse(view.getVisibility() != View.VISIBLE);
    }
}
