/*
 * applyCipher passes its argument to ConfigKeys.applyCipher and returns that result unchanged.
 */
package cipher;

import app.click.ConfigKeys;

// One of the names the code gives the hidden-string decoder: like ConfigKeys, it decodes nothing.
public final class StringCipher {
    public static String applyCipher(String str) {
        return ConfigKeys.applyCipher(str);
    }
}
