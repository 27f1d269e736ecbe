package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import com.ralverel.yuntu.databinding.ItemTextBinding;

import java.util.ArrayList;
import java.util.HashMap;

// The meanings found for an abbreviation; a click hands the position to the listener.
public class AbbreviationAdapter extends RecyclerView.Adapter<AbbreviationAdapter.ViewHolder> {
    private final ArrayList<HashMap<String, Object>> data;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTextBinding binding;

        public ViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AbbreviationAdapter(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static void onItemClick(AbbreviationAdapter adapter, int position, View view) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.title.setText(String.valueOf(data.get(position).get(ConfigKeys.applyCipher(""))));
        holder.binding.subtitle.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
