package com.ralverel.yuntu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.entity.ItemInfo;
import app.toollisteners.AdapterItemClickListener;
import app.toollisteners.ApkOptionClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.activity.ApkActivity;

// The installed apps of ApkActivity; a tap opens the single-choice options for that app.
public class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.Holder> {
    public final ApkActivity hostActivity;

    public ApkAdapter(ApkActivity activity) {
        this.hostActivity = activity;
    }

    public static void onItemClick(ApkAdapter adapter, int position, View view) {
        new MaterialAlertDialogBuilder(adapter.hostActivity)
                .setTitle(adapter.hostActivity.arrayList.get(position).title)
                .setSingleChoiceItems(R.array.apk_options, -1, null)
                .setPositiveButton(android.R.string.ok, new ApkOptionClickListener(adapter, position))
                .show();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemInfo item = hostActivity.arrayList.get(position);
        holder.icon.setImageDrawable(item.icon);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.packageName);
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return hostActivity.arrayList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView subtitle;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }
    }
}
