/*
 * Pretty-prints typed JSON. onFormatClick checks for input, shows a progress dialog and parses on
 * a new thread with JSONTokener. The one-slot result array is shared with a DispatchTask that is
 * posted to the UI thread. showResult dismisses the dialog and shows either the formatted text or
 * the field error, and onCopyClick copies whatever the result view holds.
 */
package com.ralverel.yuntu.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.task.DispatchTask;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityQueryBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// Formats the typed JSON with indentation on a worker thread; DispatchTask kind 7 brings the result back.
public class JsonFormatActivity extends BaseActivity<ActivityQueryBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
        binding.fab.setOnClickListener(new MainClickListener(this));
        binding.copy.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(JsonFormatActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onFormatClick(JsonFormatActivity activity, View view) {
        String json = InputField.typedText(activity.binding.textInputEditText, activity::showError);
        if (json == null) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(ConfigKeys.applyCipher(""));
        dialog.show();
        // result[0] is the formatted JSON, or stays null when the text is no JSON.
        String[] result = new String[1];
        new Thread(() -> {
            try {
                // nextValue reads only the first value, so text after it is ignored: "{} x"
                // formats as {}. A bare string or number is neither an object nor an array, so it
                // leaves result[0] null, as a syntax error does.
                Object value = new JSONTokener(json).nextValue();
                if (value instanceof JSONObject) {
                    // toString(4) puts each member on its own line, indented four spaces for each
                    // nesting level; {"a":1} prints with "a": 1 on a line indented four spaces.
                    result[0] = ((JSONObject) value).toString(4);
                } else if (value instanceof JSONArray) {
                    result[0] = ((JSONArray) value).toString(4);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted after both the success path and the JSONException path, so the dialog is
            // dismissed either way.
            activity.runOnUiThread(new DispatchTask(activity, dialog, result));
        }).start();
    }

    public static void showResult(JsonFormatActivity activity, ProgressDialog dialog, String[] result) {
        dialog.dismiss();
        // null means the text did not start with a JSON object or array.
        if (result[0] == null) {
            activity.showError();
            return;
        }
        activity.binding.card.setVisibility(View.VISIBLE);
        activity.binding.textView.setText(result[0]);
    }

    public static void onCopyClick(JsonFormatActivity activity, View view) {
        // Copies whatever the result view shows; before any format has run, that is the view's
        // initial text.
        InputField.copy(activity, activity.binding.textView.getText(), ConfigKeys.applyCipher(""));
    }

    private void showError() {
        InputField.showError(binding.textInputLayout, ConfigKeys.applyCipher(""));
    }
}
