/*
 * Wraps a list of maps in ToolListAdapter and gives each item a fresh AdapterItemClickListener
 * built from this adapter and the item's position; the one listener stored here is what the static
 * onItemClick calls.
 */
package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// A grid of pictures (wallpapers, avatars); a tap goes to the listener.
public class WallpaperTwoAdapter extends ToolListAdapter {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;

    public WallpaperTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, ConfigKeys.applyCipher(""), null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the adapter explicitly and reads its listener only when called, so a listener set
     * after the items were bound is still the one used; view and position are passed on in swapped
     * order.
     */
    public static void onItemClick(WallpaperTwoAdapter adapter, int position, View view) {
        adapter.listener.onItemClick(view, position);
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
