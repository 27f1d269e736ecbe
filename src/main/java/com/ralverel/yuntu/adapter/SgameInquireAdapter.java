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
import com.ralverel.yuntu.activity.SgameInquireActivity.SgameInquireActivityHolder;

import java.util.ArrayList;
import java.util.HashMap;

// The hero list of the power inquiry: icon and name per hero; a tap asks the holder for the zone dialog.
public class SgameInquireAdapter extends RecyclerView.Adapter<SgameInquireAdapter.ViewHolder> {
    public final ArrayList<HashMap<String, Object>> data;
    public final SgameInquireActivityHolder holder;

    public SgameInquireAdapter(ArrayList<HashMap<String, Object>> data, SgameInquireActivityHolder holder) {
        this.data = data;
        this.holder = holder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Glide.with(viewHolder.image).load(String.valueOf(data.get(position).get(ConfigKeys.applyCipher("")))).into(viewHolder.image);
        viewHolder.title.setText(String.valueOf(data.get(position).get(ConfigKeys.applyCipher(""))));
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static void onItemClick(SgameInquireAdapter adapter, int position, View view) {
        adapter.holder.showZoneDialog(adapter.data, position);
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
