/*
 * The input field is set to phone input. onLookupClick checks the text through
 * InputField.typedText and sends one RequestSender request built around it. The anonymous callback
 * parses the JSON reply into a map, reveals the result card and writes three of the map's values
 * between fixed labels into textView. onCopyClick copies whatever textView holds. Malformed
 * replies and request failures end in showError on the input layout.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.RequestSender;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityQueryBinding;

import java.util.HashMap;

// Phone number attribution: looks the typed number up on the server and shows where it belongs.
public class AttributionActivity extends BaseActivity<ActivityQueryBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        // Shows a phone keypad for entering the number.
        binding.textInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.fab.setOnClickListener(new MainClickListener(this));
        binding.copy.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(AttributionActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onLookupClick(AttributionActivity activity, View view) {
        String text = InputField.typedText(activity.binding.textInputEditText, activity::showError);
        if (text == null) {
            return;
        }
        // The callback is an anonymous class that captures activity, so it can reach binding and
        // the private showError; the query is the typed number between two fixed pieces.
        new RequestSender(activity).sendRequest(ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + text + ConfigKeys.applyCipher(""),
                "", new RequestSender.Callback() {
                    @Override
                    public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
                        try {
                            // A reply that isn't JSON throws here, before the card is touched.
                            HashMap<String, Object> map = new Gson().fromJson(response, new AttributionMapToken().getType());
                            activity.binding.card.setVisibility(View.VISIBLE);
                            // A missing key does not throw: map.get returns null and string
                            // concatenation writes the text null in its place.
                            activity.binding.textView.setText(ConfigKeys.applyCipher("") + map.get(ConfigKeys.applyCipher(""))
                                    + ConfigKeys.applyCipher("") + map.get(ConfigKeys.applyCipher(""))
                                    + ConfigKeys.applyCipher("") + map.get(ConfigKeys.applyCipher("")));
                        } catch (JsonSyntaxException | NullPointerException e) {
                            // Only a null map reaches this NullPointerException, since absent keys
                            // simply concatenate as null.
                            activity.showError();
                        }
                    }

                    @Override
                    public void onFailure(String requestId, String message) {
                        activity.showError();
                    }
                });
    }

    public static void onCopyClick(AttributionActivity activity, View view) {
        // Copies whatever textView currently shows, even before any lookup has succeeded.
        InputField.copy(activity, activity.binding.textView.getText(), ConfigKeys.applyCipher(""));
    }

    /**
     * Private, reached from the anonymous callback and from the method reference in onLookupClick.
     */
    private void showError() {
        InputField.showError(binding.textInputLayout, ConfigKeys.applyCipher(""));
    }
}
