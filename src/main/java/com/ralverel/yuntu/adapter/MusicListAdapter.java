package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// HomeThreeFragment's song list: one row per song of the playlist, a tap goes to its MusicItemClickListener.
public class MusicListAdapter extends TextRowAdapter {
    public interface MusicItemClickListener {
        void onItemClick(View view, int position);
    }

    public final MusicItemClickListener listener;

    public MusicListAdapter(ArrayList<HashMap<String, Object>> data, MusicItemClickListener listener) {
        super(data, ConfigKeys.applyCipher(""));
        this.listener = listener;
    }

    public static void onItemClick(MusicListAdapter adapter, int position, View view) {
        adapter.listener.onItemClick(view, position);
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
