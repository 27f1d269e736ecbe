/*
 * decrypt returns its first argument unchanged and never reads the key.
 */
package app.cipher;

// The one class behind the app's hidden strings. It decodes nothing: every caller gets back
// exactly the literal it passes in.
public final class StringCipher {
    public String decrypt(String str, String key) {
        return str;
    }
}
