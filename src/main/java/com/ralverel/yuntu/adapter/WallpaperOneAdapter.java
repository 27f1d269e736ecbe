package com.ralverel.yuntu.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.listeners2.AdapterItemClickListener;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

// A grid of wallpapers; a tap opens the picture in PhotoViewActivity.
public class WallpaperOneAdapter extends RecyclerView.Adapter<WallpaperOneAdapter.ViewHolder> {
    public final ArrayList<HashMap<String, Object>> data;

    public WallpaperOneAdapter(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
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

    public static void onItemClick(WallpaperOneAdapter adapter, int position, View view) {
        Intent intent = new Intent(view.getContext(), PhotoViewActivity.class);
        intent.putExtra(ConfigKeys.applyCipher(""), String.valueOf(adapter.data.get(position).get(ConfigKeys.applyCipher(""))));
        intent.putExtra(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
        view.getContext().startActivity(intent);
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
