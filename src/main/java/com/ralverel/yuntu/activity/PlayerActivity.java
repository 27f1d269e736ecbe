/*
 * Plays one stream in a SimpleExoPlayer drawn on the surface view; the player is built and
 * prepared in initActivity and released in onDestroy. The URL's scheme picks the source: rtmp goes
 * through a ProgressiveMediaSource over RtmpDataSourceFactory, and any other scheme goes through
 * the player's own media-item handling. onResume and onPause start and stop playback, and the live
 * flag decides whether resuming jumps to the default position.
 */
package com.ralverel.yuntu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPlayerBinding;

import rtmp.RtmpDataSourceFactory;

// Plays the stream named by the extras (title, URL, live flag) that the IPTV list and the VIP video list pass.
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    public SimpleExoPlayer player;
    public boolean live;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(ConfigKeys.applyCipher(""));
        // String.valueOf turns a missing extra into the text "null", so Uri.parse and
        // MediaItem.fromUri never get a null reference.
        String url = String.valueOf(getIntent().getStringExtra(ConfigKeys.applyCipher("")));
        // The default is false, so a caller that leaves out the flag gets a video that resumes
        // where it stopped.
        live = getIntent().getBooleanExtra(ConfigKeys.applyCipher(""), false);
        binding.toolBar.setTitle(title);
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));

        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(binding.surfaceView);
        MediaItem item = MediaItem.fromUri(url);
        // getScheme returns the scheme as written, so only a lower-case rtmp takes the RTMP path.
        if ("rtmp".equals(Uri.parse(url).getScheme())) {
            player.setMediaSource(new ProgressiveMediaSource.Factory(new RtmpDataSourceFactory(null)).createMediaSource(item));
        } else {
            player.setMediaItem(item);
        }
        // prepare must come before playback; setPlayWhenReady then starts playback as soon as
        // enough is buffered.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A live stream goes on from its live edge; a video goes on where it stopped.
        if (live) {
            player.seekToDefaultPosition();
        }
        player.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player cannot be used after release, and every other callback here runs before
        // onDestroy.
        player.release();
    }

    public static void onBackClick(PlayerActivity activity, View view) {
        activity.finish();
    }
}
