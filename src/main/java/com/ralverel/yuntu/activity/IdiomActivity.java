/*
 * Looks up a typed idiom. onLookupClick gets the text through InputField.typedText and builds the
 * request's second argument by placing it between two fixed pieces. On success it unwraps one
 * nested object and shows four of its fields, each after its own label, in the result card. Empty
 * input, request failure and parse failure all end in showError, and clearErrorOnEdit removes that
 * error once the user types again.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.RequestSender;
import app.toollisteners.MainClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityLookupBinding;

import java.util.HashMap;

// Idiom dictionary: looks the typed idiom up on the server and shows its entry.
public class IdiomActivity extends BaseActivity<ActivityLookupBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.fab.setOnClickListener(new MainClickListener(this));
    }

    public static void onBackClick(IdiomActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onLookupClick(IdiomActivity activity, View view) {
        // typedText has already called showError when it returns null, so the early return needs
        // no message of its own.
        String text = InputField.typedText(activity.binding.textInputEditText, activity::showError);
        if (text == null) {
            return;
        }
        new RequestSender(activity).sendRequest(ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + text + ConfigKeys.applyCipher(""),
                "", new RequestSender.Callback() {
                    @Override
                    public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
                        try {
                            HashMap<String, Object> map = new Gson().fromJson(response, new IdiomMapToken().getType());
                            // The nested value is written back to JSON and parsed again into a
                            // typed HashMap. A missing key makes data null, so data.get throws
                            // NullPointerException, which the catch turns into the field error.
                            HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map.get(ConfigKeys.applyCipher(""))), new IdiomDataMapToken().getType());
                            // The card is shown only after parsing succeeds, so a failed lookup
                            // leaves the card as it was.
                            activity.binding.card.setVisibility(View.VISIBLE);
                            activity.binding.textView.setText(ConfigKeys.applyCipher("") + data.get(ConfigKeys.applyCipher(""))
                                    + ConfigKeys.applyCipher("") + data.get(ConfigKeys.applyCipher(""))
                                    + ConfigKeys.applyCipher("") + data.get(ConfigKeys.applyCipher(""))
                                    + ConfigKeys.applyCipher("") + data.get(ConfigKeys.applyCipher("")));
                        } catch (JsonSyntaxException | NullPointerException e) {
                            activity.showError();
                        }
                    }

                    @Override
                    public void onFailure(String requestId, String message) {
                        activity.showError();
                    }
                });
    }

    private void showError() {
        InputField.showError(binding.textInputLayout, ConfigKeys.applyCipher(""));
    }
}
