package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.R;

import java.util.ArrayList;
import java.util.HashMap;

// A list of item_tool_list cards, one per map: the picture at the subclass's image key and the text at its
// title key; a null key hides that view. A tap goes to the subclass's AdapterItemClickListener
// (IptvAdapter, WallpaperOneAdapter, WallpaperTwoAdapter, GameAdapter, SgameInquireAdapter).
public abstract class ToolListAdapter extends RecyclerView.Adapter<ToolListAdapter.ViewHolder> {
    public final ArrayList<HashMap<String, Object>> data;
    private final String imageKey;
    private final String titleKey;

    protected ToolListAdapter(ArrayList<HashMap<String, Object>> data, String imageKey, String titleKey) {
        this.data = data;
        this.imageKey = imageKey;
        this.titleKey = titleKey;
    }

    // The card's click listener; each subclass builds AdapterItemClickListener on its own type.
    protected abstract View.OnClickListener clickListener(int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (imageKey == null) {
            holder.image.setVisibility(View.GONE);
        } else {
            Glide.with(holder.image).load(String.valueOf(data.get(position).get(imageKey))).into(holder.image);
        }
        if (titleKey == null) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setText(String.valueOf(data.get(position).get(titleKey)));
        }
        holder.itemView.setOnClickListener(clickListener(position));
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
