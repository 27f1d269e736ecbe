/*
 * onLookupClick reads the typed text through InputField.typedText and sends one RequestSender
 * request with the text placed between two fixed pieces. LoadCallback parses the JSON reply and
 * takes a list of strings from one key. It rebuilds listmap with one map per meaning and installs
 * a new AbbreviationAdapter over it. A malformed reply, a missing key or a failed request all end
 * in showError on the input layout.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.ConfigKeys;
import app.dialog.RequestSender;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.yuntu.adapter.AbbreviationAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityAbbreviationBinding;

import java.util.ArrayList;
import java.util.HashMap;

import player.media.DispatchingListener;

// Abbreviation lookup: asks the server what the typed letters stand for and lists the meanings;
// a click on one copies it (DispatchingListener type 1).
public class AbbreviationActivity extends BaseActivity<ActivityAbbreviationBinding> {
    /**
     * Rows for the adapter, one map per meaning; LoadCallback clears and refills it on each parsed
     * reply and passes it to every new adapter.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    // The server's answer: fills listmap and shows it.
    public static class LoadCallback implements RequestSender.Callback {
        public final AbbreviationActivity hostActivity;

        public LoadCallback(AbbreviationActivity activity) {
            this.hostActivity = activity;
        }

        @Override
        public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
            try {
                // Two-step parse: the reply becomes a map, then the value under one key is turned
                // back into JSON with toJson and parsed again as a list of strings.
                HashMap<String, Object> map = new Gson().fromJson(response, new AbbreviationMapToken().getType());
                ArrayList<String> list = new Gson().fromJson(new Gson().toJson(map.get(ConfigKeys.applyCipher(""))), new AbbreviationListToken().getType());
                // A JsonSyntaxException from either parse happens before this point and keeps the
                // old rows. A missing key yields toJson(null), which parses back to a null list.
                // The rows are then cleared, and the loop throws NullPointerException, which is
                // caught below.
                hostActivity.listmap.clear();
                for (String meaning : list) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(ConfigKeys.applyCipher(""), meaning);
                    hostActivity.listmap.add(item);
                }
                AbbreviationAdapter adapter = new AbbreviationAdapter(hostActivity.listmap);
                // Item clicks go to a DispatchingListener built from this callback.
                adapter.setmOnItemClickListener(new DispatchingListener(this));
                hostActivity.binding.rv.setAdapter(adapter);
            } catch (JsonSyntaxException | NullPointerException e) {
                // A null map, a missing key and a network failure all lead to the same error
                // message.
                hostActivity.showError();
            }
        }

        @Override
        public void onFailure(String requestId, String message) {
            hostActivity.showError();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.fab.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(AbbreviationActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onLookupClick(AbbreviationActivity activity, View view) {
        // showError is passed to typedText; a null result means the input was rejected and no
        // request is sent.
        String text = InputField.typedText(activity.binding.textInputEditText, activity::showError);
        if (text == null) {
            return;
        }
        // Each click sends a fresh request with a new LoadCallback, and each reply replaces the
        // whole list.
        new RequestSender(activity).sendRequest(ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + text + ConfigKeys.applyCipher(""),
                "", new LoadCallback(activity));
    }

    /**
     * Private, yet reachable from the nested LoadCallback and as the method reference in
     * onLookupClick.
     */
    private void showError() {
        InputField.showError(binding.textInputLayout, ConfigKeys.applyCipher(""));
    }
}
