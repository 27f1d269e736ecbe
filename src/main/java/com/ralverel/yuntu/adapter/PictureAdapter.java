package com.ralverel.yuntu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.dialog.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;

// Grid of picked or cut pictures (GIF maker, nine-grid): each map holds a picture's path; a tap reports its position.
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final ArrayList<HashMap<String, Object>> listmap;
    public final OnItemClickListener listener;

    public PictureAdapter(ArrayList<HashMap<String, Object>> listmap, OnItemClickListener listener) {
        this.listmap = listmap;
        this.listener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setPadding(4, 4, 4, 4);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = String.valueOf(listmap.get(position).get(ConfigKeys.applyCipher("")));
        ((ImageView) holder.itemView).setImageBitmap(FileUtils.decodeSampledBitmap(path, 256, 256));
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return listmap.size();
    }
}
