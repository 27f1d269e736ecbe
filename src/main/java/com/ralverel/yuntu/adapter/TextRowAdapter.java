package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

// A list of one-line text rows (android's simple_list_item_1), one row per map, showing the value under the
// subclass's key; a tap goes to the subclass's AdapterItemClickListener (HoroscopeAdapter, MusicListAdapter).
public abstract class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {
    public final ArrayList<HashMap<String, Object>> data;
    private final String textKey;

    protected TextRowAdapter(ArrayList<HashMap<String, Object>> data, String textKey) {
        this.data = data;
        this.textKey = textKey;
    }

    // The row's click listener; each subclass builds AdapterItemClickListener on its own type.
    protected abstract View.OnClickListener clickListener(int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(String.valueOf(data.get(position).get(textKey)));
        holder.itemView.setOnClickListener(clickListener(position));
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
