package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import com.ralverel.yuntu.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

// A grid of wallpapers; a tap opens the picture in PhotoViewActivity.
public class WallpaperOneAdapter extends ToolListAdapter {
    public WallpaperOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, ConfigKeys.applyCipher(""), null);
    }

    public static void onItemClick(WallpaperOneAdapter adapter, int position, View view) {
        PhotoViewActivity.open(view.getContext(), String.valueOf(adapter.data.get(position).get(ConfigKeys.applyCipher(""))), ConfigKeys.applyCipher(""));
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
