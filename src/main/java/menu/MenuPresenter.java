package menu;

import android.content.Context;

import app.click.ConfigKeys;

public final class MenuPresenter {

    @Deprecated
    public static final String LEGACY_NAME = ConfigKeys.applyCipher("");

    @Deprecated
    public static final String LEGACY_KEY = ConfigKeys.applyCipher("");

    public final Context context;

    public MenuPresenter(Context context) {
        ConfigKeys.applyCipher("");
        this.context = context;
    }

}
