package com.ralverel.yuntu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.entity.KeyValueItem;
import app.dialog.DialogUtils;
import app.toollisteners.ButtonClickListener;

import com.bumptech.glide.Glide;
import com.ralverel.yuntu.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

// HomeOneFragment's banner pages: the item's picture (value) and title (key); a tap opens its link (extra).
public class BannerAdapter extends BaseBannerAdapter<KeyValueItem> {
    @Override
    protected void bindData(BaseViewHolder<KeyValueItem> holder, KeyValueItem data, int position, int pageSize) {
        ImageView image = holder.itemView.findViewById(R.id.image);
        TextView title = holder.itemView.findViewById(R.id.title);
        title.setText(data.key);
        Glide.with(image).load(data.value).into(image);
        holder.itemView.setOnClickListener(new ButtonClickListener(data));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    public static void onBannerClick(KeyValueItem item, View view) {
        DialogUtils.openLink(view.getContext(), item.extra);
    }
}
