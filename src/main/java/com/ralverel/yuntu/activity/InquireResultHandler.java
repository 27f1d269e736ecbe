/*
 * Handles the text reply of an OkHttp call for the power inquiry. Both outcomes first dismiss the
 * shared DialogUtils.loadingDialog. On success the reply is parsed with Gson into a map, and one
 * of its values is shown in a message dialog on holder.outer.
 */
package com.ralverel.yuntu.activity;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.activity.SgameInquireActivity.SgameInquireActivityHolder;
import callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

// Answer of the power inquiry for the first zone: shows the hero's power in a message dialog.
public class InquireResultHandler extends StringCallback {
    public final SgameInquireActivityHolder holder;

    public InquireResultHandler(SgameInquireActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
        DialogUtils.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result, int id) {
        String response = (String) result;
        DialogUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
            // String.valueOf shows a missing value as "null" instead of throwing.
            DialogUtils.showMessageDialog(holder.outer, ConfigKeys.applyCipher(""), String.valueOf(map.get(ConfigKeys.applyCipher(""))));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
