/*
 * Goes through DictionaryActivity.play with the activity's shared player, looked up through the
 * stored ResultCallback when tapped, so a first pronunciation that is still playing gets cut off.
 */
package com.ralverel.yuntu.activity;

import android.view.View;

import app.toollisteners.DictionaryPreparedListener;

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
        DictionaryActivity.play(holder.activity.mediaPlayer, url, new DictionaryPreparedListener(this));
    }
}
