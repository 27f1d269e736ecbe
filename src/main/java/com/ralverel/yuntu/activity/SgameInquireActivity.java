/*
 * Loads a hero list from one request, shows it in a four-column grid, and opens a single-choice
 * zone dialog when a hero is tapped. SgameInquireActivityHolder is both the request callback and
 * the adapter's callback. It passes the list and the tapped position on to
 * ListDialogClickListener. No request is sent while DialogUtils.isVpnConnected() reports true.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.ButtonClickListener;
import app.toollisteners.ListDialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.adapter.SgameInquireAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolListBinding;

import java.util.ArrayList;
import java.util.HashMap;

// Hero power inquiry: loads the hero list; a tap asks for the zone (ListDialogClickListener), whose answer
// InquireResultHandler / InquireAltResultHandler show.
public class SgameInquireActivity extends BaseActivity<ActivityToolListBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ButtonClickListener(this));
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        // With a VPN reported, nothing is requested and the grid stays empty without any message.
        if (!DialogUtils.isVpnConnected()) {
            new RequestSender(this).sendRequest(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), "", new SgameInquireActivityHolder(this));
        }
    }

    public static void onBackClick(SgameInquireActivity activity, View view) {
        activity.finish();
    }

    // Receives the hero list and asks for the zone of a tapped hero.
    public static class SgameInquireActivityHolder implements RequestSender.Callback {
        public final SgameInquireActivity outer;

        public SgameInquireActivityHolder(SgameInquireActivity activity) {
            outer = activity;
        }

        @Override
        public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
            try {
                // Parsed into a list of string-keyed maps; in such maps Gson gives numbers as
                // Double.
                ArrayList<HashMap<String, Object>> list = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                outer.binding.rv.setAdapter(new SgameInquireAdapter(list, this));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String apiUrl, String e) {
        }

        public void showZoneDialog(ArrayList<HashMap<String, Object>> list, int position) {
            // Built on outer so the dialog belongs to the activity. The title is the tapped hero's
            // entry, or "null" when that key is missing, and -1 starts the list with no zone
            // selected.
            new MaterialAlertDialogBuilder(outer)
                    .setTitle(String.valueOf(list.get(position).get(ConfigKeys.applyCipher(""))))
                    .setSingleChoiceItems(R.array.sgame_zones, -1, null)
                    .setPositiveButton(ConfigKeys.applyCipher(""), new ListDialogClickListener(this, list, position))
                    .setNegativeButton(ConfigKeys.applyCipher(""), null)
                    .show();
        }
    }
}
