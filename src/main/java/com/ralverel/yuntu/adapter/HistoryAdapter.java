package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

// Events of this day in history (year and title); a click shows the event's text in a dialog.
public class HistoryAdapter extends TextPairAdapter {
    public HistoryAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
    }

    public static void onItemClick(HistoryAdapter adapter, int position, View view) {
        HashMap<String, Object> item = adapter.data.get(position);
        new MaterialAlertDialogBuilder(view.getContext())
                .setTitle(String.valueOf(item.get(ConfigKeys.applyCipher(""))))
                .setMessage(String.valueOf(item.get(ConfigKeys.applyCipher(""))))
                .setPositiveButton(ConfigKeys.applyCipher(""), null)
                .show();
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
