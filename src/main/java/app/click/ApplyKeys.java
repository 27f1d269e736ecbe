/*
 * Static pass-through that returns whatever ConfigKeys.applyCipher gives for the same string.
 */
package app.click;

// One of the names the code gives the hidden-string decoder: like ConfigKeys, it decodes nothing.
public final class ApplyKeys {
    public static String applyCipher(String str) {
        return ConfigKeys.applyCipher(str);
    }
}
