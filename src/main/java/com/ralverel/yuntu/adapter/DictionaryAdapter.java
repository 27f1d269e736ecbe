package com.ralverel.yuntu.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.click.ConfigKeys;
import app.toollisteners.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// The meanings of a looked-up word (part of speech and meaning); a click copies the meaning.
public class DictionaryAdapter extends TextPairAdapter {
    public DictionaryAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
    }

    public static void onItemClick(DictionaryAdapter adapter, int position, View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, String.valueOf(adapter.data.get(position).get(ConfigKeys.applyCipher("")))));
        Toast.makeText(context, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected View.OnClickListener clickListener(int position) {
        return new AdapterItemClickListener(this, position);
    }
}
