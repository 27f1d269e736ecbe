package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import com.ralverel.yuntu.activity.SgameInquireActivity.SgameInquireActivityHolder;

import java.util.ArrayList;
import java.util.HashMap;

// The hero list of the power inquiry: icon and name per hero; a tap asks the holder for the zone dialog.
public class SgameInquireAdapter extends ToolListAdapter {
    public final SgameInquireActivityHolder holder;

    public SgameInquireAdapter(ArrayList<HashMap<String, Object>> data, SgameInquireActivityHolder holder) {
        super(data, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
        this.holder = holder;
    }

    public static void onItemClick(SgameInquireAdapter adapter, int position, View view) {
        adapter.holder.showZoneDialog(adapter.data, position);
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
