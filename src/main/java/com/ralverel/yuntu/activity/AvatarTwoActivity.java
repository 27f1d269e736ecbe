/*
 * initActivity reads three intent extras and puts the image extra in listmap as the first row.
 * Unless DialogUtils.isVpnConnected reports a VPN, it requests the page at the link extra.
 * LoadCallback cuts a section out of the returned text with extractBetween and splits it into
 * items. It takes one value from each item, prefixes it with a fixed string, appends it as a row,
 * then installs a WallpaperTwoAdapter over listmap. Failures are ignored.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.ExtraClickListener;

import com.ralverel.yuntu.adapter.WallpaperTwoAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import player.media.DispatchingListener;

// One avatar set, opened from AvatarFragment with its title, page link and picture: loads the page, lists its
// avatars; a tap opens the picture in PhotoViewActivity (DispatchingListener type 2).
public class AvatarTwoActivity extends BaseActivity<ActivityToolListBinding> {
    /**
     * Row 0 is always the picture passed in; LoadCallback appends after it without clearing.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(ConfigKeys.applyCipher(""));
        String link = getIntent().getStringExtra(ConfigKeys.applyCipher(""));
        String image = getIntent().getStringExtra(ConfigKeys.applyCipher(""));
        binding.toolBar.setTitle(title);
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ExtraClickListener(this));
        // Two vertical columns with staggered item heights.
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        HashMap<String, Object> first = new HashMap<>();
        first.put(ConfigKeys.applyCipher(""), image);
        listmap.add(first);
        // With a VPN connected no request is sent and no adapter is ever set, so even the first
        // row never appears.
        if (!DialogUtils.isVpnConnected()) {
            // The link extra is sent as the URL without any check.
            new RequestSender(this).sendRequest(ConfigKeys.applyCipher(""), link, "", new LoadCallback(this));
        }
    }

    public static void onBackClick(AvatarTwoActivity activity, View view) {
        activity.finish();
    }

    public static class LoadCallback implements RequestSender.Callback {
        public final AvatarTwoActivity hostActivity;

        public LoadCallback(AvatarTwoActivity activity) {
            hostActivity = activity;
        }

        @Override
        public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
            // extractBetween picks one section and split breaks it into items; the fixed-size list
            // from Arrays.asList is copied into an ArrayList. Example: a section holding three
            // separators yields up to four items, and trailing empty pieces are dropped. A section
            // with no separator becomes a single item, giving one row.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(data, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")).split(ConfigKeys.applyCipher(""))));
            for (String item : list) {
                HashMap<String, Object> map = new HashMap<>();
                // Each row's value is a fixed prefix joined with concat to the value cut from the
                // item.
                map.put(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("").concat(DialogUtils.extractBetween(item, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""))));
                hostActivity.listmap.add(map);
            }
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(hostActivity.listmap);
            // Item taps go to a DispatchingListener built from this callback.
            adapter.setOnItemClickListener(new DispatchingListener(this));
            hostActivity.binding.rv.setAdapter(adapter);
        }

        /**
         * Failure does nothing: no adapter is set and no message is shown.
         */
        @Override
        public void onFailure(String apiUrl, String e) {
        }
    }
}
