package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.listeners2.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// HomeThreeFragment's horoscope dialog: one row per sign, a tap goes to its HoroscopeItemClickListener.
public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.ViewHolder> {
    public interface HoroscopeItemClickListener {
        void onItemClick(View view, int position);
    }

    public final ArrayList<HashMap<String, Object>> data;
    public final HoroscopeItemClickListener listener;

    public HoroscopeAdapter(ArrayList<HashMap<String, Object>> data, HoroscopeItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public static void onItemClick(HoroscopeAdapter adapter, int position, View view) {
        adapter.listener.onItemClick(view, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(String.valueOf(data.get(position).get(ConfigKeys.applyCipher(""))));
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
