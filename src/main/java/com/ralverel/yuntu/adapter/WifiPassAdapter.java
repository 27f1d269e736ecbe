/*
 * Shows one row per map in the list, filling two TextViews from two entries of that map, and
 * attaches to each row a click listener that carries this adapter and the row's position. The list
 * is kept by reference, not copied, so getItemCount always reports the caller's current list size.
 */
package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import com.ralverel.yuntu.R;

import java.util.ArrayList;
import java.util.HashMap;

// Saved Wi-Fi networks of WifiPassActivity; a tap goes to the item listener.
public class WifiPassAdapter extends RecyclerView.Adapter<WifiPassAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ArrayList<HashMap<String, Object>> list;
    private OnItemClickListener listener;

    public WifiPassAdapter(ArrayList<HashMap<String, Object>> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener has been set, so a tap that comes before
     * setOnItemClickListener is dropped instead of failing.
     */
    public static void onItemClick(WifiPassAdapter adapter, int position, View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent only supplies layout params; attachToRoot is false because RecyclerView
        // attaches the holder's view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap<String, Object> map = list.get(position);
        // String.valueOf turns a missing key or a null value into the text "null" instead of
        // throwing.
        holder.title.setText(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
        holder.subtitle.setText(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
        // A new listener is made on every bind, holding the position given to this bind, so it
        // reports where the row was when it was last bound.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }
    }
}
