/*
 * Holds the default onItemsChanged body, which ignores all its arguments; the private constructor
 * prevents instances.
 */
package app.callback;

import java.util.List;

// Body of ResultCallback's default method: a denial needs no answer by default.
public final class ResultCallbackDefaults {
    private ResultCallbackDefaults() {
    }

    public static void onItemsChanged(ResultCallback callback, List denied, boolean never) {
    }
}
