package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.listeners2.AdapterItemClickListener;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.R;

import java.util.ArrayList;
import java.util.HashMap;

// The game list: icon and name per game; a tap hands the game's URL to the listener.
public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
    public interface OnGameUrlListener {
        boolean onUrl(String url);
    }

    public final ArrayList<HashMap<String, Object>> data;
    public final OnGameUrlListener listener;

    public GameAdapter(ArrayList<HashMap<String, Object>> data, OnGameUrlListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(holder.image).load(String.valueOf(data.get(position).get(ConfigKeys.applyCipher("")))).into(holder.image);
        holder.title.setText(String.valueOf(data.get(position).get(ConfigKeys.applyCipher(""))));
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static void onItemClick(GameAdapter adapter, int position, View view) {
        adapter.listener.onUrl(String.valueOf(adapter.data.get(position).get(ConfigKeys.applyCipher(""))));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
