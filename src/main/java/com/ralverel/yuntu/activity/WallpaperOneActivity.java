package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.listeners2.ActivityClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.adapter.WallpaperOneAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolListBinding;

import java.util.ArrayList;
import java.util.HashMap;

// Wallpapers: loads the wallpaper list into a grid; a tap opens the picture (WallpaperOneAdapter).
public class WallpaperOneActivity extends BaseActivity<ActivityToolListBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (!DialogUtils.isVpnConnected()) {
            new RequestSender(this).sendRequest(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), "", new RequestSender.Callback() {
                @Override
                public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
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
            binding.rv.setAdapter(new WallpaperOneAdapter(list));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public static void onButtonClick(WallpaperOneActivity activity, View view) {
        activity.finish();
    }
}
