/*
 * Routes clicks on list items from fourteen adapter classes to a static handler on each adapter
 * class, so one listener class covers them all. Each constructor overload stores the adapter, the
 * item position and its own fixed type code from 0 to 13. onClick switches on that code, casts the
 * stored adapter back to its class and calls that class's handler with the adapter, position and
 * clicked view. The fields are final, so each listener stays bound to one adapter and one
 * position.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.MusicActivity;
import com.ralverel.yuntu.adapter.AbbreviationAdapter;
import com.ralverel.yuntu.adapter.ApkAdapter;
import com.ralverel.yuntu.adapter.AvatarOneAdapter;
import com.ralverel.yuntu.adapter.DictionaryAdapter;
import com.ralverel.yuntu.adapter.GameAdapter;
import com.ralverel.yuntu.adapter.HistoryAdapter;
import com.ralverel.yuntu.adapter.HoroscopeAdapter;
import com.ralverel.yuntu.adapter.IptvAdapter;
import com.ralverel.yuntu.adapter.MusicListAdapter;
import com.ralverel.yuntu.adapter.SgameInquireAdapter;
import com.ralverel.yuntu.adapter.WallpaperOneAdapter;
import com.ralverel.yuntu.adapter.WallpaperTwoAdapter;
import com.ralverel.yuntu.adapter.WifiPassAdapter;

public final class AdapterItemClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, and each overload writes a different constant, so it always
     * matches the runtime class of adapter and the cast in onClick succeeds.
     */
    public final int type;
    /**
     * Held as Object so that one field can serve every adapter type; onClick relies on type to
     * know which class to cast it back to.
     */
    public final Object adapter;
    /**
     * Captured once at construction; a click always passes this index, even if the adapter's
     * contents move afterwards.
     */
    public final int position;

    /**
     * Type 0 is the only case routed to onPlayItemClick rather than onItemClick.
     */
    public AdapterItemClickListener(MusicActivity.SongResultAdapter adapter, int position) {
        this.type = 0;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(AbbreviationAdapter adapter, int position) {
        this.type = 1;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(ApkAdapter adapter, int position) {
        this.type = 2;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(AvatarOneAdapter adapter, int position) {
        this.type = 3;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(DictionaryAdapter adapter, int position) {
        this.type = 4;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(GameAdapter adapter, int position) {
        this.type = 5;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(HistoryAdapter adapter, int position) {
        this.type = 6;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(HoroscopeAdapter adapter, int position) {
        this.type = 7;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(IptvAdapter adapter, int position) {
        this.type = 8;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(MusicListAdapter adapter, int position) {
        this.type = 9;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(SgameInquireAdapter adapter, int position) {
        this.type = 10;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(WallpaperOneAdapter adapter, int position) {
        this.type = 11;
        this.adapter = adapter;
        this.position = position;
    }

    public AdapterItemClickListener(WallpaperTwoAdapter adapter, int position) {
        this.type = 12;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Type 13 has no case label of its own; onClick reaches it through default.
     */
    public AdapterItemClickListener(WifiPassAdapter adapter, int position) {
        this.type = 13;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Example: new AdapterItemClickListener(gameAdapter, 4) stores type 5, so a click runs
        // GameAdapter.onItemClick(gameAdapter, 4, view).
        switch (type) {
            case 0:
                MusicActivity.SongResultAdapter.onPlayItemClick((MusicActivity.SongResultAdapter) adapter, position, view);
                break;
            case 1:
                AbbreviationAdapter.onItemClick((AbbreviationAdapter) adapter, position, view);
                break;
            case 2:
                ApkAdapter.onItemClick((ApkAdapter) adapter, position, view);
                break;
            case 3:
                AvatarOneAdapter.onItemClick((AvatarOneAdapter) adapter, position, view);
                break;
            case 4:
                DictionaryAdapter.onItemClick((DictionaryAdapter) adapter, position, view);
                break;
            case 5:
                GameAdapter.onItemClick((GameAdapter) adapter, position, view);
                break;
            case 6:
                HistoryAdapter.onItemClick((HistoryAdapter) adapter, position, view);
                break;
            case 7:
                HoroscopeAdapter.onItemClick((HoroscopeAdapter) adapter, position, view);
                break;
            case 8:
                IptvAdapter.onItemClick((IptvAdapter) adapter, position, view);
                break;
            case 9:
                MusicListAdapter.onItemClick((MusicListAdapter) adapter, position, view);
                break;
            case 10:
                SgameInquireAdapter.onItemClick((SgameInquireAdapter) adapter, position, view);
                break;
            case 11:
                WallpaperOneAdapter.onItemClick((WallpaperOneAdapter) adapter, position, view);
                break;
            case 12:
                WallpaperTwoAdapter.onItemClick((WallpaperTwoAdapter) adapter, position, view);
                break;
            // Only type 13 can reach this branch, because the constructors set no value outside 0
            // to 13.
            default:
                WifiPassAdapter.onItemClick((WifiPassAdapter) adapter, position, view);
                break;
        }
    }
}
