package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.yuntu.databinding.ItemTextBinding;

import java.util.ArrayList;
import java.util.HashMap;

// A list of item_text rows, one per map: title and subtitle from the subclass's keys; a click goes to the
// subclass's AdapterItemClickListener (DictionaryAdapter, HistoryAdapter).
public abstract class TextPairAdapter extends RecyclerView.Adapter<TextPairAdapter.ViewHolder> {
    protected final ArrayList<HashMap<String, Object>> data;
    private final String titleKey;
    private final String subtitleKey;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTextBinding binding;

        public ViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected TextPairAdapter(ArrayList<HashMap<String, Object>> data, String titleKey, String subtitleKey) {
        this.data = data;
        this.titleKey = titleKey;
        this.subtitleKey = subtitleKey;
    }

    // The row's click listener; each subclass builds AdapterItemClickListener on its own type.
    protected abstract View.OnClickListener clickListener(int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, Object> item = data.get(position);
        holder.binding.title.setText(String.valueOf(item.get(titleKey)));
        holder.binding.subtitle.setText(String.valueOf(item.get(subtitleKey)));
        holder.itemView.setOnClickListener(clickListener(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
