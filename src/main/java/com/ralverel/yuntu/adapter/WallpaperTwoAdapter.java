package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.listeners2.AdapterItemClickListener;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.R;

import java.util.ArrayList;
import java.util.HashMap;

// A grid of pictures (wallpapers, avatars); a tap goes to the listener.
public class WallpaperTwoAdapter extends RecyclerView.Adapter<WallpaperTwoAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final ArrayList<HashMap<String, Object>> data;
    public OnItemClickListener listener;

    public WallpaperTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setVisibility(View.GONE);
        Glide.with(holder.image).load(String.valueOf(data.get(position).get(ConfigKeys.applyCipher("")))).into(holder.image);
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static void onItemClick(WallpaperTwoAdapter adapter, int position, View view) {
        adapter.listener.onItemClick(view, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
