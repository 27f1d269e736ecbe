package com.ralverel.yuntu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.R;

import java.util.ArrayList;
import java.util.HashMap;

// AvatarFragment's list: one card per scraped avatar page, a tap goes to its OnItemClickListener.
public class AvatarOneAdapter extends RecyclerView.Adapter<AvatarOneAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    public final ArrayList<HashMap<String, Object>> data;
    public OnItemClickListener mOnItemClickListener;

    public AvatarOneAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static void onItemClick(AvatarOneAdapter adapter, int position, View view) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(view, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_avatar_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, Object> item = data.get(position);
        holder.title.setText(String.valueOf(item.get(ConfigKeys.applyCipher(""))));
        Glide.with(context).load(String.valueOf(item.get(ConfigKeys.applyCipher("")))).into(holder.image);
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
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
