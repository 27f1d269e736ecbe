/*
 * Fetches the IPTV channel list and shows it in a linear list. LoadCallback parses the reply into
 * arrayList, builds an IptvAdapter over that same list and sets a DispatchingListener, built from
 * the callback, as the item click listener. No request goes out while DialogUtils reports a VPN
 * connection.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.ExtraClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.adapter.IptvAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import player.media.DispatchingListener;

// IPTV: loads the channel list; a tap plays the channel in PlayerActivity (DispatchingListener type 3).
public class IptvActivity extends BaseActivity<ActivityToolListBinding> {
    /**
     * Starts empty and is replaced, not filled, when the list arrives; the adapter receives the
     * same list object.
     */
    public ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ExtraClickListener(this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        if (!DialogUtils.isVpnConnected()) {
            new RequestSender(this).sendRequest(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), "", new LoadCallback(this));
        }
    }

    public static void onBackClick(IptvActivity activity, View view) {
        activity.finish();
    }

    /**
     * Holds the activity in hostActivity; the DispatchingListener is built from this callback
     * rather than from the activity.
     */
    public static class LoadCallback implements RequestSender.Callback {
        public final IptvActivity hostActivity;

        public LoadCallback(IptvActivity activity) {
            hostActivity = activity;
        }

        @Override
        public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
            try {
                // Each channel becomes a map with string keys. On a JSON syntax error the catch
                // only logs it, so no adapter is set.
                hostActivity.arrayList = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                IptvAdapter adapter = new IptvAdapter(hostActivity.arrayList);
                adapter.setOnItemClickListener(new DispatchingListener(this));
                hostActivity.binding.rv.setAdapter(adapter);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String apiUrl, String e) {
        }
    }
}
