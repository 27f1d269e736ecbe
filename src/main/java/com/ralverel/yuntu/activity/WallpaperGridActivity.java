/*
 * Base for the grid screens. A subclass's initActivity calls initGrid with its own navigation
 * listener, request id and list address, and wallpaperAdapter supplies the adapter once the list
 * arrives. The reply goes to showWallpapers, which parses a JSON array of maps and sets the
 * adapter on binding.rv.
 */
package com.ralverel.yuntu.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dialog.DialogUtils;
import app.dialog.RequestSender;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolListBinding;

import java.util.ArrayList;
import java.util.HashMap;

// The wallpaper grids (WallpaperOneActivity, WallpapreTwoActivity): two staggered columns filled from the
// screen's list address (not asked while a VPN is on); the subclass makes the grid's adapter.
public abstract class WallpaperGridActivity extends BaseActivity<ActivityToolListBinding> {
    // The adapter over the loaded list.
    protected abstract RecyclerView.Adapter<?> wallpaperAdapter(ArrayList<HashMap<String, Object>> list);

    // Toolbar with its navigation listener, the grid, and the request for the list.
    protected void initGrid(View.OnClickListener navigation, String requestId, String listUrl) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(navigation);
        // The layout manager is set before any adapter exists, so the grid can lay out as soon as
        // the reply sets one.
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // When this is true nothing is requested and the grid stays empty.
        if (!DialogUtils.isVpnConnected()) {
            new RequestSender(this).sendRequest(requestId, listUrl, "", new RequestSender.Callback() {
                @Override
                public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
                    // The raw reply text is passed on, and parsing happens in showWallpapers.
                    showWallpapers(data);
                }

                @Override
                public void onFailure(String apiUrl, String e) {
                }
            });
        }
    }

    public void showWallpapers(String data) {
        try {
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            // A new adapter is built for each reply, replacing any earlier one; a malformed reply
            // is logged and no adapter is set.
            binding.rv.setAdapter(wallpaperAdapter(list));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
