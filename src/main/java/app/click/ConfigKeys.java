/*
 * Every lookup goes through one shared StringCipher, so applyCipher, decode and get all return the
 * same decryption of their argument under one fixed key.
 */
package app.click;

import app.cipher.StringCipher;

public final class ConfigKeys {
    public static final StringCipher stringCipher = new StringCipher();

    public static String applyCipher(String str) {
        return stringCipher.decrypt(str, "CIPHER_KEY");
    }

    public static String decode(String str) {
        return applyCipher(str);
    }

    public static String get(String str) {
        return applyCipher(str);
    }
}
