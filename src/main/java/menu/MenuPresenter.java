/*
 * Holds the Android Context given at construction and exposes two deprecated constants whose
 * values come from StringDecoder.decode.
 */
package menu;

import android.content.Context;

import strings.StringDecoder;

public final class MenuPresenter {

    @Deprecated
    public static final String LEGACY_NAME = StringDecoder.decode("");

    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode("");

    /**
     * Set once by the constructor and public, so callers read the Context directly.
     */
    public final Context context;

    public MenuPresenter(Context context) {
        StringDecoder.decode("");
        this.context = context;
    }

}
