package com.ralverel.yuntu.adapter;

import android.view.View;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// HomeThreeFragment's horoscope dialog: one row per sign, a tap goes to its HoroscopeItemClickListener.
public class HoroscopeAdapter extends TextRowAdapter {
    public interface HoroscopeItemClickListener {
        void onItemClick(View view, int position);
    }

    public final HoroscopeItemClickListener listener;

    public HoroscopeAdapter(ArrayList<HashMap<String, Object>> data, HoroscopeItemClickListener listener) {
        super(data, ConfigKeys.applyCipher(""));
        this.listener = listener;
    }

    public static void onItemClick(HoroscopeAdapter adapter, int position, View view) {
        adapter.listener.onItemClick(view, position);
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
