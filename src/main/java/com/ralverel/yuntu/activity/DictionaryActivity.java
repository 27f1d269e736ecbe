/*
 * Sends the typed word to a server and fills a card with the answer: a line of text built from
 * three entries, a list of meanings in the recycler view, and two buttons that each play one
 * pronunciation. ResultCallback parses the answer and wires the buttons to PlaybackCallback and
 * DictionaryAudioCallback. Both go through play with the single MediaPlayer that the activity
 * creates in initActivity and releases in onDestroy. A failed request or an unreadable answer ends
 * in the same field error as an empty input.
 */
package com.ralverel.yuntu.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.RequestSender;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaPreparedListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.adapter.DictionaryAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityDictionaryBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

// English-Chinese dictionary: looks the typed word up on the server, shows its phonetics and meanings
// and plays its two pronunciations.
public class DictionaryActivity extends BaseActivity<ActivityDictionaryBinding> {
    /**
     * One player is shared by both pronunciation buttons, so starting one cuts off whatever the
     * other was playing.
     */
    public MediaPlayer mediaPlayer;

    // The server's answer for one word.
    // Plays a pronunciation: the prepared listener starts it once it is loaded.
    static void play(MediaPlayer player, String url, MediaPlayer.OnPreparedListener onPrepared) {
        try {
            // reset puts the player back in its idle state, the only state in which setDataSource
            // is allowed, so the same player can be reused on every tap.
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(onPrepared);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static class ResultCallback implements RequestSender.Callback {
        public final DictionaryActivity activity;

        public ResultCallback(DictionaryActivity activity) {
            this.activity = activity;
        }

        // Plays the first pronunciation.
        public static class PlaybackCallback implements View.OnClickListener {
            public final ResultCallback holder;
            public final String url;

            public PlaybackCallback(ResultCallback holder, String url) {
                this.holder = holder;
                this.url = url;
            }

            @Override
            public void onClick(View view) {
                play(holder.activity.mediaPlayer, url, new MediaPreparedListener(this));
            }
        }

        @Override
        public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
            try {
                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                // The list entry comes out of the first parse as generic Gson objects; writing it
                // back to JSON and parsing it again with the list type gives the typed list that
                // the adapter takes.
                ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(new Gson().toJson(map.get(ConfigKeys.applyCipher(""))),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                ActivityDictionaryBinding b = activity.binding;
                b.card.setVisibility(View.VISIBLE);
                b.textView.setText(map.get(ConfigKeys.applyCipher("")) + ConfigKeys.applyCipher("") + map.get(ConfigKeys.applyCipher(""))
                        + ConfigKeys.applyCipher("") + map.get(ConfigKeys.applyCipher("")));
                b.button1.setOnClickListener(new PlaybackCallback(this, String.valueOf(map.get(ConfigKeys.applyCipher("")))));
                b.button2.setOnClickListener(new DictionaryAudioCallback(this, String.valueOf(map.get(ConfigKeys.applyCipher("")))));
                // A missing list gives null, which becomes an empty list so that the adapter never
                // receives null.
                b.rv.setAdapter(new DictionaryAdapter(listmap == null ? new ArrayList<>() : listmap));
            } catch (JsonSyntaxException | NullPointerException e) {
                activity.showError();
            }
        }

        @Override
        public void onFailure(String requestId, String message) {
            activity.showError();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        mediaPlayer = new MediaPlayer();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setNestedScrollingEnabled(false);
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.fab.setOnClickListener(new MainClickListener(this));
    }

    public static void onBackClick(DictionaryActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onLookupClick(DictionaryActivity activity, View view) {
        // typedText shows the error itself through the passed method reference and returns null
        // when the field is empty.
        String text = InputField.typedText(activity.binding.textInputEditText, activity::showError);
        if (text == null) {
            return;
        }
        new RequestSender(activity).sendRequest(ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + text + ConfigKeys.applyCipher(""),
                "", new ResultCallback(activity));
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown and must not be used after this.
        mediaPlayer.release();
        super.onDestroy();
    }

    private void showError() {
        InputField.showError(binding.textInputLayout, ConfigKeys.applyCipher(""));
    }
}
