package com.ralverel.yuntu.adapter;

import android.content.Intent;
import android.view.View;

import app.click.ConfigKeys;
import app.listeners2.AdapterItemClickListener;

import com.ralverel.yuntu.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

// A grid of wallpapers; a tap opens the picture in PhotoViewActivity.
public class WallpaperOneAdapter extends ToolListAdapter {
    public WallpaperOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, ConfigKeys.applyCipher(""), null);
    }

    public static void onItemClick(WallpaperOneAdapter adapter, int position, View view) {
        Intent intent = new Intent(view.getContext(), PhotoViewActivity.class);
        intent.putExtra(ConfigKeys.applyCipher(""), String.valueOf(adapter.data.get(position).get(ConfigKeys.applyCipher(""))));
        intent.putExtra(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
        view.getContext().startActivity(intent);
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
