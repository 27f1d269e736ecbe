package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.listeners2.DispatchClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.adapter.WallpaperTwoAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolListBinding;

import java.util.ArrayList;
import java.util.HashMap;

// Featured wallpapers (the code's spelling "Wallpapre"): loads the list into a grid; a tap opens the picture.
public class WallpapreTwoActivity extends BaseActivity<ActivityToolListBinding> {
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new DispatchClickListener(this));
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
            listmap = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(listmap);
            adapter.setOnItemClickListener(this::openPicture);
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void openPicture(View view, int position) {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra(ConfigKeys.applyCipher(""), String.valueOf(listmap.get(position).get(ConfigKeys.applyCipher(""))));
        intent.putExtra(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
        startActivity(intent);
    }

    public static void onWallpaperClick(WallpapreTwoActivity activity, View view) {
        activity.finish();
    }
}
