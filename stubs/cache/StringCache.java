// Stand-in for the device-identifier SDK's id cache (vendor SDK, not served). The vendor's provider
// address and support flag are the SDK's own values, hidden in this app like its other strings; the
// stand-in does not guess them, so it reports no support and loads nothing.
package cache;

import android.content.Context;

public final class StringCache {
    public static StringCache instance;
    public static Context appContext;
    public static boolean supported;
    public static String cachedValue;
    public static ChangeObserver observer;

    public static synchronized StringCache getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new StringCache();
        }
        return instance;
    }

    // type 0 is the device id; other types are per app and need the app id
    public void load(int type, String appId) {
    }
}
