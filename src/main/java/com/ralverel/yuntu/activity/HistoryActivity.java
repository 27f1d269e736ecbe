/*
 * Lists events fetched from the server. The request starts in initActivity; on success the
 * response object is parsed with Gson, the list under one key is parsed again into maps, and a
 * HistoryAdapter fills the list. Parse problems are handed to onFailure, so every bad outcome ends
 * in the same toast.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.RequestSender;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.adapter.HistoryAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

// This day in history: loads today's events from the server and lists them.
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        new RequestSender(this).sendRequest(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), "", new RequestSender.Callback() {
            @Override
            public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
                try {
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // Gson first gives the nested value as generic objects. Writing it back to
                    // JSON and parsing it with a typed token yields the ArrayList of HashMap that
                    // the adapter takes.
                    ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(new Gson().toJson(map.get(ConfigKeys.applyCipher(""))),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    // A missing key makes listmap null, because toJson(null) is "null", which
                    // parses back to null. requireNonNull then throws NullPointerException, which
                    // the catch below handles.
                    binding.rv.setAdapter(new HistoryAdapter(Objects.requireNonNull(listmap)));
                } catch (JsonSyntaxException | NullPointerException e) {
                    // Calling onFailure directly gives parse errors the same toast as network
                    // failures.
                    onFailure(requestId, e.getMessage());
                }
            }

            @Override
            public void onFailure(String requestId, String message) {
                Toast.makeText(HistoryActivity.this, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void onBackClick(HistoryActivity activity, View view) {
        activity.onBackPressed();
    }
}
