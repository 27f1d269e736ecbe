/*
 * Translates typed text between two languages chosen from parallel resource arrays. The fields
 * from and to are indexes into both arrays: popups set them, the swap button exchanges them, and
 * the floating button starts a Translator.TranslateTask with the matching codes and the text. The
 * task's result callback fills the card. Index 0 is kept as a source-only choice, so to never
 * becomes 0 through the shown handlers.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import app.click.ConfigKeys;
import app.dialog.Translator;
import app.toollisteners.MultiTargetClickListener;
import app.toollisteners.TranslateClickListener;
import app.toollisteners.TranslateItemClickListener;
import app.toollisteners.TranslateOptionListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityTranslateBinding;

// Translation between two chosen languages through Translator's task.
public class TranslateActivity extends BaseActivity<ActivityTranslateBinding> {
    /**
     * labels and codes are read at the same index, labels for the buttons and codes for the task.
     */
    private String[] labels;
    private String[] codes;
    /**
     * The start indexes are 0 for the source and 2 for the target, so both arrays need at least
     * three entries.
     */
    private int from = 0;
    private int to = 2;
    /**
     * The popup currently open; a new one replaces it on each showLanguages call, and the pick
     * handlers dismiss it through this field.
     */
    private ListPopupWindow popup;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        labels = getResources().getStringArray(R.array.translate_languages);
        codes = getResources().getStringArray(R.array.translate_codes);
        binding.from.setText(labels[from]);
        binding.to.setText(labels[to]);
        binding.toolBar.setNavigationOnClickListener(new TranslateClickListener(this, 0));
        binding.copy.setOnClickListener(new TranslateClickListener(this, 1));
        binding.clear.setOnClickListener(new TranslateClickListener(this, 2));
        binding.from.setOnClickListener(new TranslateOptionListener(this, 0));
        binding.to.setOnClickListener(new TranslateOptionListener(this, 1));
        binding.swap.setOnClickListener(new TranslateOptionListener(this, 2));
        binding.fab.setOnClickListener(new MultiTargetClickListener(this));
        InputField.clearErrorOnEdit(binding.textInputEditText, binding.textInputLayout);
    }

    public static void onBackClick(TranslateActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onCopyClick(TranslateActivity activity, View view) {
        InputField.copy(activity, activity.binding.textView.getText(), ConfigKeys.applyCipher(""));
    }

    public static void onClearClick(TranslateActivity activity, View view) {
        activity.binding.textInputEditText.setText(null);
        activity.binding.textView.setText(null);
        activity.binding.card.setVisibility(View.GONE);
    }

    public static void onSourceLanguageClick(TranslateActivity activity, View view) {
        activity.showLanguages(view, 0);
    }

    public static void onTargetLanguageClick(TranslateActivity activity, View view) {
        activity.showLanguages(view, 1);
    }

    // Swaps the two languages; "auto" can only be the source.
    public static void onSwapClick(TranslateActivity activity, View view) {
        // For example, from 1 and to 2 become from 2 and to 1, while from 0 leaves both unchanged.
        if (activity.from != 0) {
            int from = activity.from;
            activity.from = activity.to;
            activity.to = from;
            activity.binding.from.setText(activity.labels[activity.from]);
            activity.binding.to.setText(activity.labels[activity.to]);
        }
    }

    public static void onSourceLanguagePicked(TranslateActivity activity, String[] labels, AdapterView parent, View view, int position, long id) {
        // The position indexes the full labels array, because the source list shows every entry.
        activity.from = position;
        activity.binding.from.setText(labels[position]);
        activity.popup.dismiss();
    }

    public static void onTargetLanguagePicked(TranslateActivity activity, String[] labels, AdapterView parent, View view, int position, long id) {
        // The target list leaves out "auto" (position 0 of the labels).
        activity.to = position + 1;
        // The stored index and the shown label both use position + 1, so the first row (position
        // 0) is labels[1].
        activity.binding.to.setText(labels[position + 1]);
        activity.popup.dismiss();
    }

    public static void onTranslateClick(TranslateActivity activity, View view) {
        // Empty input sets the error and starts no task.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            activity.binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            activity.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        // The codes are read at click time, so a swap made just before counts. The lambda passes
        // the task's result to showTranslation.
        new Translator().new TranslateTask(activity, activity.codes[activity.from], activity.codes[activity.to],
                String.valueOf(activity.binding.textInputEditText.getText()),
                result -> showTranslation(activity, result)).execute();
    }

    public static void showTranslation(TranslateActivity activity, String result) {
        activity.binding.card.setVisibility(View.VISIBLE);
        activity.binding.textView.setText(result);
    }

    // mode 0 picks the source language, 1 the target language.
    private void showLanguages(View anchor, int mode) {
        // The target list is a copy without entry 0, which shifts every position down by one;
        // onTargetLanguagePicked adds it back.
        String[] items = mode == 0 ? labels : java.util.Arrays.copyOfRange(labels, 1, labels.length);
        popup = new ListPopupWindow(this);
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        // The full labels array is passed in both modes, since both pick handlers index into it.
        popup.setOnItemClickListener(new TranslateItemClickListener(this, labels, mode));
        // A modal popup receives all touch and key input while it is shown.
        popup.setModal(true);
        popup.show();
    }
}
