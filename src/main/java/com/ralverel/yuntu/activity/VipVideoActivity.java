/*
 * Searches for a title on one of three lines and lists the results. The menu items set line to 0,
 * 1 or 2. The search button checks the field, then sends a request whose address is built from
 * line and the typed text. VipVideoActivityHolder turns the JSON array reply into rows in
 * binding.linear, and each row hands its own map to two VipVideoIntentListener instances, numbered
 * 0 and 1.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.VipVideoClickListener;
import app.toollisteners.VipVideoButtonClickListener;
import app.toollisteners.VipVideoIntentListener;
import app.toollisteners.VipVideoMenuListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityVipVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;

// VIP video: searches a title on the chosen line; each result opens in the browser or plays in PlayerActivity.
public class VipVideoActivity extends BaseActivity<ActivityVipVideoBinding> {
    /**
     * Joined into the search address; it is 0 as a default int until a menu item sets it.
     */
    public int line;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new VipVideoClickListener(this, 0));
        binding.fab.setOnClickListener(new VipVideoClickListener(this, 1));
        binding.button1.setOnClickListener(new VipVideoButtonClickListener(this, 0));
        binding.button2.setOnClickListener(new VipVideoButtonClickListener(this, 1));
        binding.button3.setOnClickListener(new VipVideoButtonClickListener(this, 2));
        binding.menu1.setOnClickListener(new VipVideoMenuListener(this, 0));
        binding.menu2.setOnClickListener(new VipVideoMenuListener(this, 1));
        binding.menu3.setOnClickListener(new VipVideoMenuListener(this, 2));
    }

    public static void onBackClick(VipVideoActivity activity, View view) {
        activity.finish();
    }

    public static void onSearchVideoClick(VipVideoActivity activity, View view) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            activity.binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            activity.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        // Clears any error left from an earlier empty search before the request goes out.
        activity.binding.textInputLayout.setErrorEnabled(false);
        // No request is sent while this returns true, so the listed results stay as they were.
        if (!DialogUtils.isVpnConnected()) {
            new RequestSender(activity).sendRequest(ConfigKeys.applyCipher(""),
                    ConfigKeys.applyCipher("") + activity.line + ConfigKeys.applyCipher("") + activity.binding.textInputEditText.getText(),
                    "", new VipVideoActivityHolder(activity));
        }
    }

    public static void onPasteClick(VipVideoActivity activity, View view) {
        // Replaces the whole field with the clipboard text rather than inserting it at the cursor.
        activity.binding.textInputEditText.setText(DialogUtils.getClipboardText(activity));
    }

    public static void onClearClick(VipVideoActivity activity, View view) {
        // Only the field is cleared; the listed results stay.
        activity.binding.textInputEditText.setText("");
    }

    public static void onBrowseClick(VipVideoActivity activity, View view) {
        activity.startActivity(new Intent(activity, VipVideoBrowserActivity.class));
    }

    public static void onFirstLineClick(VipVideoActivity activity, View view) {
        activity.line = 0;
    }

    public static void onSecondLineClick(VipVideoActivity activity, View view) {
        activity.line = 1;
    }

    public static void onThirdLineClick(VipVideoActivity activity, View view) {
        activity.line = 2;
    }

    // Receives the search result and lists it, each row with an open and a play button.
    public static class VipVideoActivityHolder implements RequestSender.Callback {
        /**
         * The activity whose list this holder fills.
         */
        public final VipVideoActivity activity;

        public VipVideoActivityHolder(VipVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
            try {
                ArrayList<HashMap<String, Object>> list = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                // Old rows are removed only after parsing succeeds, so a malformed reply keeps the
                // previous list on screen.
                activity.binding.linear.removeAllViews();
                // An empty array leaves the list empty after the removal above.
                for (HashMap<String, Object> item : list) {
                    View row = View.inflate(activity, R.layout.item_vip_video, null);
                    ((TextView) row.findViewById(R.id.title)).setText(String.valueOf(item.get(ConfigKeys.applyCipher(""))));
                    // Each row's listeners hold that row's own map, so a tap acts on the item the
                    // row was built from.
                    row.findViewById(R.id.button1).setOnClickListener(new VipVideoIntentListener(this, item, 0));
                    row.findViewById(R.id.button2).setOnClickListener(new VipVideoIntentListener(this, item, 1));
                    activity.binding.linear.addView(row);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String apiUrl, String e) {
        }
    }
}
