package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.ConfigKeys;
import app.toollisteners.MultiTargetClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.adapter.WifiPassAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityWifiPassBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import player.media.DispatchingListener;

// Saved Wi-Fi networks and their passwords, read with root from the system's Wi-Fi store.
public class WifiPassActivity extends BaseActivity<ActivityWifiPassBinding> {
    public final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.fab.setOnClickListener(new MultiTargetClickListener(this));
    }

    public static void onReadClick(WifiPassActivity activity, View view) {
        new WifiPassHolder(activity).load();
    }

    // Reads the Wi-Fi store, fills listmap and shows it; a tap on an item opens its dialog (DispatchingListener 8).
    public static class WifiPassHolder {
        static final String[] COMMAND = {"su", "-c", "cat /data/misc/wifi/WifiConfigStore.xml"
                + " /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml /data/misc/wifi/wpa_supplicant.conf"};
        public final WifiPassActivity hostActivity;

        public WifiPassHolder(WifiPassActivity activity) {
            this.hostActivity = activity;
        }

        public void load() {
            new Thread(() -> {
                String text;
                try {
                    Process process = Runtime.getRuntime().exec(COMMAND);
                    InputStream in = process.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    process.waitFor();
                    text = out.toString("UTF-8");
                } catch (Exception e) {
                    text = null;
                }
                String result = text;
                hostActivity.runOnUiThread(() -> onResult(result));
            }).start();
        }

        // text: the store's content (WifiConfigStore.xml or wpa_supplicant.conf), null when it could not be read.
        public void onResult(String text) {
            if (text == null) {
                Toast.makeText(hostActivity, R.string.wifi_no_root, Toast.LENGTH_SHORT).show();
                return;
            }
            hostActivity.listmap.clear();
            Matcher xml = Pattern.compile("<string name=\"SSID\">&quot;(.*?)&quot;</string>(?:(?!</WifiConfiguration>).)*?"
                    + "<string name=\"PreSharedKey\">&quot;(.*?)&quot;</string>", Pattern.DOTALL).matcher(text);
            while (xml.find()) {
                add(unescape(xml.group(1)), unescape(xml.group(2)));
            }
            Matcher conf = Pattern.compile("ssid=\"(.*?)\"[^}]*?psk=\"(.*?)\"", Pattern.DOTALL).matcher(text);
            while (conf.find()) {
                add(conf.group(1), conf.group(2));
            }
            if (hostActivity.listmap.isEmpty()) {
                Toast.makeText(hostActivity, R.string.wifi_none, Toast.LENGTH_SHORT).show();
            }
            WifiPassAdapter adapter = new WifiPassAdapter(hostActivity.listmap);
            adapter.setOnItemClickListener(new DispatchingListener(this));
            hostActivity.binding.rv.setAdapter(adapter);
        }

        private void add(String ssid, String password) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(ConfigKeys.applyCipher(""), ssid);
            map.put(ConfigKeys.applyCipher(""), password);
            hostActivity.listmap.add(map);
        }

        private static String unescape(String s) {
            return s.replace("&quot;", "\"").replace("&apos;", "'").replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&amp;", "&");
        }
    }
}
