/*
 * Fills the base grid with WallpaperOneAdapter over the loaded list, with ButtonClickListener on
 * the toolbar's navigation and onBackClick finishing the screen.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.toollisteners.ButtonClickListener;

import com.ralverel.yuntu.adapter.WallpaperOneAdapter;

import java.util.ArrayList;
import java.util.HashMap;

// Wallpapers: loads the wallpaper list into a grid; a tap opens the picture (WallpaperOneAdapter).
public class WallpaperOneActivity extends WallpaperGridActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Both the request id and the list address come from ConfigKeys.
        initGrid(new ButtonClickListener(this), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
    }

    @Override
    protected RecyclerView.Adapter<?> wallpaperAdapter(ArrayList<HashMap<String, Object>> list) {
        // The adapter gets the list directly, and this class keeps no copy of its own.
        return new WallpaperOneAdapter(list);
    }

    public static void onBackClick(WallpaperOneActivity activity, View view) {
        activity.finish();
    }
}
