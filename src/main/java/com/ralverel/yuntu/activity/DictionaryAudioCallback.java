package com.ralverel.yuntu.activity;

import android.media.MediaPlayer;
import android.view.View;

import app.listeners2.DictionaryPreparedListener;

import java.io.IOException;

// Plays the second pronunciation of a word that DictionaryActivity looked up.
public class DictionaryAudioCallback implements View.OnClickListener {
    public final DictionaryActivity.ResultCallback holder;
    public final String url;

    public DictionaryAudioCallback(DictionaryActivity.ResultCallback holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = holder.activity.mediaPlayer;
        try {
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(new DictionaryPreparedListener(this));
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
