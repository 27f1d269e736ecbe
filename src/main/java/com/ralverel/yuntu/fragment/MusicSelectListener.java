/*
 * Receives the reply to the song request. The JSON object is parsed into a map, and the name and
 * address values are read under keys produced by ConfigKeys.applyCipher. The address then goes to
 * initMusic. On a bad reply or a failed request, the only action is to close the shared
 * DialogUtils.loadingDialog.
 */
package com.ralverel.yuntu.fragment;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

// The answer to a song pick in HomeThreeFragment: shows the song's name and plays its address.
public final class MusicSelectListener implements RequestSender.Callback {
    public final HomeThreeFragment.HomeThreeMusicPicker picker;

    public MusicSelectListener(HomeThreeFragment.HomeThreeMusicPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
        try {
            // Gson returns null for an empty body. The map lookups below then throw
            // NullPointerException, which the catch treats the same as malformed JSON.
            HashMap<String, Object> music = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
            picker.fragment.binding.musicName.setText(String.valueOf(music.get(ConfigKeys.applyCipher(""))));
            // Both the name and the address are converted with String.valueOf, so a missing key
            // becomes the text "null" instead of an exception.
            picker.fragment.initMusic(String.valueOf(music.get(ConfigKeys.applyCipher(""))), true);
        } catch (JsonSyntaxException | NullPointerException e) {
            DialogUtils.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(String apiUrl, String e) {
        DialogUtils.loadingDialog.dismiss();
    }
}
