package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.listeners2.AdapterItemClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.databinding.ItemTextBinding;

import java.util.ArrayList;
import java.util.HashMap;

// Events of this day in history (year and title); a click shows the event's text in a dialog.
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private final ArrayList<HashMap<String, Object>> data;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTextBinding binding;

        public ViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public HistoryAdapter(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, Object> item = data.get(position);
        holder.binding.title.setText(String.valueOf(item.get(ConfigKeys.applyCipher(""))));
        holder.binding.subtitle.setText(String.valueOf(item.get(ConfigKeys.applyCipher(""))));
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
