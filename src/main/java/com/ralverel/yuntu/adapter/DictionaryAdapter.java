package com.ralverel.yuntu.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.listeners2.AdapterItemClickListener;

import com.ralverel.yuntu.databinding.ItemTextBinding;

import java.util.ArrayList;
import java.util.HashMap;

// The meanings of a looked-up word (part of speech and meaning); a click copies the meaning.
public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.ViewHolder> {
    private final ArrayList<HashMap<String, Object>> data;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTextBinding binding;

        public ViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public DictionaryAdapter(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
    }

    public static void onItemClick(DictionaryAdapter adapter, int position, View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, String.valueOf(adapter.data.get(position).get(ConfigKeys.applyCipher("")))));
        Toast.makeText(context, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT).show();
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
