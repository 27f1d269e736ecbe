/*
 * Handles the reply to ShortVideoActivity's parse request. It closes the shared loading dialog and
 * reads the JSON reply as a flat map. It then shows the card with a title and a Glide-loaded
 * cover, and gives that same map to two MapActionClickListener instances, numbered 0 and 1. A
 * failed request only closes the dialog.
 */
package com.ralverel.yuntu.activity;

import android.view.View;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.MapActionClickListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.R;

import java.util.HashMap;

// Receives ShortVideoActivity's parse result: shows title and cover, and wires the save-cover (0) and
// download-video (1) buttons.
public class ShortVideoActivityHolder implements RequestSender.Callback {
    /**
     * Both fields are set from the one activity passed to the constructor.
     */
    public final ShortVideoActivity activity;
    public final ShortVideoActivity outer;

    public ShortVideoActivityHolder(ShortVideoActivity activity) {
        this.activity = activity;
        this.outer = activity;
    }

    @Override
    public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
        // Dismissed before parsing, so the dialog closes even when the reply is not valid JSON.
        DialogUtils.loadingDialog.dismiss();
        try {
            // Values come back as Object, and String.valueOf turns a missing key into the text
            // "null" instead of throwing.
            HashMap<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
            activity.binding.card.setVisibility(View.VISIBLE);
            activity.binding.textView.setText(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
            Glide.with(activity).load(String.valueOf(map.get(ConfigKeys.applyCipher("")))).into(activity.binding.image);
            activity.binding.button1.setText(R.string.save_cover);
            activity.binding.button2.setText(R.string.download);
            // Each listener holds the parsed map, so a later tap acts on this reply's data.
            activity.binding.button1.setOnClickListener(new MapActionClickListener(this, map, 0));
            activity.binding.button2.setOnClickListener(new MapActionClickListener(this, map, 1));
        } catch (JsonSyntaxException e) {
            // A malformed reply is only logged, and this call leaves the card's visibility as it
            // was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String apiUrl, String e) {
        DialogUtils.loadingDialog.dismiss();
    }
}
