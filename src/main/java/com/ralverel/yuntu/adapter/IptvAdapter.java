package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// The IPTV channel list: one name per row; a tap goes to the listener.
public class IptvAdapter extends ToolListAdapter {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;

    public IptvAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, null, ConfigKeys.applyCipher(""));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static void onItemClick(IptvAdapter adapter, int position, View view) {
        adapter.listener.onItemClick(view, position);
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
