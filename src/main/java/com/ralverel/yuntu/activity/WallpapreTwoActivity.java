/*
 * Fills the base grid with WallpaperTwoAdapter and handles taps itself. The loaded list is kept in
 * listmap so openPicture can look up the tapped position and open PhotoViewActivity with that
 * item's picture address.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.toollisteners.DispatchClickListener;

import com.ralverel.yuntu.adapter.WallpaperTwoAdapter;

import java.util.ArrayList;
import java.util.HashMap;

// Featured wallpapers (the code's spelling "Wallpapre"): loads the list into a grid; a tap opens the picture.
public class WallpapreTwoActivity extends WallpaperGridActivity {
    /**
     * Empty until wallpaperAdapter stores the loaded list, and openPicture reads positions from
     * it.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initGrid(new DispatchClickListener(this), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
    }

    @Override
    protected RecyclerView.Adapter<?> wallpaperAdapter(ArrayList<HashMap<String, Object>> list) {
        // The adapter and listmap share the same list, so a position from the adapter is also an
        // index into listmap.
        listmap = list;
        WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(listmap);
        adapter.setOnItemClickListener(this::openPicture);
        return adapter;
    }

    private void openPicture(View view, int position) {
        // String.valueOf turns a missing key into the text "null", which is what PhotoViewActivity
        // then receives.
        PhotoViewActivity.open(this, String.valueOf(listmap.get(position).get(ConfigKeys.applyCipher(""))), ConfigKeys.applyCipher(""));
    }

    public static void onBackClick(WallpapreTwoActivity activity, View view) {
        activity.finish();
    }
}
