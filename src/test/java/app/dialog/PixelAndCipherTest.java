/*
 * Robolectric tests of helpers in app.dialog. They cover RC4 with hex encoding in both directions,
 * the radix conversions, pixel operations run by BitmapProcessor on a two-pixel bitmap, and
 * DialogUtils.extractBetween.
 */
package app.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.math.BigInteger;

import app.click.ConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PixelAndCipherTest {

    @Test
    public void rc4OverHexBothWays() throws Exception {
        byte[] sealed = CipherUtil.rc4Crypt("Plaintext".getBytes("UTF-8"), "Key");
        // Signum 1 makes BigInteger read the bytes as unsigned, and %018x pads the 9-byte result
        // to 18 digits, so a leading zero byte would not be lost.
        String hex = String.format("%018x", new BigInteger(1, sealed));
        assertEquals("bbf316e8d940af0ad3", hex);
        assertEquals("Plaintext", CipherUtil.hexDecrypt(hex, "Key", "UTF-8"));
    }

    @Test
    public void radixConversionStopsAtItsHiddenPattern() {
        assertEquals("", CipherUtil.binaryToDecimal(""));
        // The pattern that accepts binary input is hidden, so every input is refused with the hidden answer.
        assertEquals(ConfigKeys.applyCipher(""), CipherUtil.binaryToHex("1011"));
    }

    @Test
    public void pixelOperationsOnSmallBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.argb(200, 30, 60, 90));
        bitmap.setPixel(1, 0, Color.argb(255, 200, 100, 0));
        int[] grey = new int[2];
        // The grey operation averages RGB and keeps alpha: (30+60+90)/3 = 60 and (200+100+0)/3 =
        // 100.
        BitmapProcessor.process(bitmap, new ColorAdjustOperation(grey, 2, 0));
        assertArrayEquals(new int[]{Color.argb(200, 60, 60, 60), Color.argb(255, 100, 100, 100)}, grey);

        int[] sum = new int[2];
        // Mode 1 adds the other bitmap's channels, here the same bitmap, and caps at 255: 30+30 =
        // 60, while 200+200 = 400 and alpha 200+200 both become 255.
        BitmapProcessor.process(bitmap, new PixelOperation(bitmap, sum, 2, 1));
        assertArrayEquals(new int[]{Color.argb(255, 60, 120, 180), Color.argb(255, 255, 200, 0)}, sum);

        // Mode 2 scales each channel by the other bitmap's; a result above 255 stays at 255.
        Bitmap other = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        other.setPixel(1, 0, Color.argb(255, 250, 50, 0));
        int[] scaled = new int[2];
        // Only pixel 1 is checked, since pixel 0 of the other bitmap is never set.
        BitmapProcessor.process(bitmap, new PixelOperation(other, scaled, 2, 2));
        assertEquals(Color.argb(255, 255, 127, 0), scaled[1]);
    }

    @Test
    public void extractBetweenWithTheEndOnlyBeforeTheStart() {
        assertEquals("b", DialogUtils.extractBetween("a[b]c", "[", "]"));
        // In a]b[c the only ] comes before the [, so nothing lies between them and the result is
        // empty.
        assertEquals("", DialogUtils.extractBetween("a]b[c", "[", "]"));
    }
}
