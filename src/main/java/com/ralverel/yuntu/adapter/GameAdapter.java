package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// The game list: icon and name per game; a tap hands the game's URL to the listener.
public class GameAdapter extends ToolListAdapter {
    public interface OnGameUrlListener {
        boolean onUrl(String url);
    }

    public final OnGameUrlListener listener;

    public GameAdapter(ArrayList<HashMap<String, Object>> data, OnGameUrlListener listener) {
        super(data, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
        this.listener = listener;
    }

    public static void onItemClick(GameAdapter adapter, int position, View view) {
        adapter.listener.onUrl(String.valueOf(adapter.data.get(position).get(ConfigKeys.applyCipher(""))));
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
