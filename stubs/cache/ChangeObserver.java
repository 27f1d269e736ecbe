// Stand-in for the device-identifier SDK's content observer (vendor SDK, not served): reloads the id
// into the cache when the provider reports a change.
package cache;

import android.database.ContentObserver;

public final class ChangeObserver extends ContentObserver {
    public final StringCache cache;
    public final int type;
    public final String appId;

    public ChangeObserver(StringCache cache, int type, String appId) {
        super(null);
        this.cache = cache;
        this.type = type;
        this.appId = appId;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (cache != null) {
            cache.load(type, appId);
        }
    }
}
