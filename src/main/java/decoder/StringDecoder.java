/*
 * Passes its argument straight to ConfigKeys.applyCipher and returns that result without adding
 * anything.
 */
package decoder;

import app.click.ConfigKeys;

// One of the names the code gives the hidden-string decoder: like ConfigKeys, it decodes nothing.
public final class StringDecoder {
    public static String decode(String str) {
        return ConfigKeys.applyCipher(str);
    }
}
