/*
 * Shows a three-column grid of games fetched from the server and plays a chosen one in the WebView
 * on the same screen. The list JSON is parsed into maps for a GameAdapter, and both a grid tap and
 * an in-page navigation go to a GameWebListener. handleUrl hides the grid, shows the WebView with
 * its button row and loads the address. onCloseClick reverses that swap, and no request is sent
 * while DialogUtils reports a VPN connection.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.GridLayoutManager;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.GameClickListener;
import app.toollisteners.GameWebListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.adapter.GameAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityGameBinding;
import com.ralverel.yuntu.widget.KWebView;

import java.util.ArrayList;
import java.util.HashMap;

// Mini games: loads the game list; a tap plays the game in the KWebView (both go through GameWebListener to
// handleUrl); reload and close buttons while a game runs.
public class GameActivity extends BaseActivity<ActivityGameBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ExtraClickListener(this));
        binding.button1.setOnClickListener(new GameClickListener(this, 0));
        binding.button2.setOnClickListener(new GameClickListener(this, 1));
        // Without these, page scripts do not run and DOM storage calls fail inside the WebView.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        KWebView.OnUrlListener urlListener = new GameWebListener(this, 1);
        // Every navigation inside the page goes to the listener; when it returns true, the WebView
        // does not load the URL by itself.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return urlListener.onUrl(url);
            }
        });
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        // With a VPN connected no request is sent and the grid stays empty.
        if (!DialogUtils.isVpnConnected()) {
            new RequestSender(this).sendRequest(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), "", new RequestSender.Callback() {
                @Override
                public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
                    showGames(data);
                }

                @Override
                public void onFailure(String apiUrl, String e) {
                }
            });
        }
    }

    public void showGames(String data) {
        try {
            // Each game becomes a map with string keys. A JSON syntax error is only logged and
            // leaves the grid with no adapter.
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            binding.rv.setAdapter(new GameAdapter(list, new GameWebListener(this, 0)));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public static boolean handleUrl(GameActivity activity, String url) {
        activity.binding.rv.setVisibility(View.GONE);
        activity.binding.linear.setVisibility(View.VISIBLE);
        activity.binding.webView.setVisibility(View.VISIBLE);
        // A direct loadUrl call does not pass through shouldOverrideUrlLoading, so this does not
        // loop back into the listener.
        activity.binding.webView.loadUrl(url);
        return true;
    }

    public static void onReloadClick(GameActivity activity, View view) {
        activity.binding.webView.reload();
    }

    public static void onCloseClick(GameActivity activity, View view) {
        // Loading about:blank stops the running page's scripts and sound before the WebView is
        // hidden.
        activity.binding.webView.loadUrl("about:blank");
        activity.binding.webView.setVisibility(View.GONE);
        activity.binding.linear.setVisibility(View.GONE);
        activity.binding.rv.setVisibility(View.VISIBLE);
    }

    public static void onBackClick(GameActivity activity, View view) {
        activity.finish();
    }
}
