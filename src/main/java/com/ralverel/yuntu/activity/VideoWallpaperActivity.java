/*
 * Plays wallpaper videos fetched one at a time. loadVideo asks RequestSender for a JSON object,
 * stores its video address in video_url and starts the VideoView on it, and the next button simply
 * calls loadVideo again. video_url is the state shared with the download button, which passes the
 * current address to DialogUtils.showInputDialog along with a name built from the current time.
 */
package com.ralverel.yuntu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.ButtonClickListener;
import app.toollisteners.VideoWallpaperClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityVideoWallpaperBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

// Video wallpapers: plays a random wallpaper video in a loop; next (button 1) loads another, download (button 2)
// hands it to the downloader.
public class VideoWallpaperActivity extends BaseActivity<ActivityVideoWallpaperBinding> {
    /**
     * Stays empty until a reply arrives, so downloading before then passes an empty address.
     */
    public String video_url = "";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ButtonClickListener(this));
        binding.button1.setOnClickListener(new VideoWallpaperClickListener(this, 0));
        binding.button2.setOnClickListener(new VideoWallpaperClickListener(this, 1));
        // Set once before any load, so every prepared video loops, including later ones from the
        // next button.
        binding.videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        loadVideo();
    }

    private void loadVideo() {
        // While this returns true nothing is requested, and the view keeps its current video.
        if (!DialogUtils.isVpnConnected()) {
            new RequestSender(this).sendRequest(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), "", new RequestSender.Callback() {
                @Override
                public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
                    try {
                        // A parse failure is logged and leaves both video_url and the playing
                        // video as they were.
                        HashMap<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
                        video_url = String.valueOf(map.get(ConfigKeys.applyCipher("")));
                        binding.videoView.setVideoURI(Uri.parse(video_url));
                        binding.videoView.start();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String apiUrl, String e) {
                }
            });
        }
    }

    public static void onBackClick(VideoWallpaperActivity activity, View view) {
        activity.finish();
    }

    public static void onNextClick(VideoWallpaperActivity activity, View view) {
        activity.loadVideo();
    }

    public static void onDownloadClick(VideoWallpaperActivity activity, View view) {
        // The name joins a prefix, the current time formatted by SimpleDateFormat in the default
        // locale, and a suffix, all taken from ConfigKeys.
        DialogUtils.showInputDialog(activity, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), activity.video_url, ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date()) + ConfigKeys.applyCipher(""));
    }
}
