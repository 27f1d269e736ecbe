/*
 * Reads an address from the text field, which the paste button can fill from the clipboard. Open
 * hands the address to DialogUtils.openLink, and Download hands it to DialogUtils.showInputDialog.
 * Both go through readUrl, which marks an empty field and returns null so nothing further happens.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.widget.Toast;
import android.text.TextUtils;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.PictureUrlClickListener;
import app.toast.ToastMaker;

import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureUrlBinding;

// Picture link: paste a picture's address, open it, or download the picture under a name (DialogUtils' dialog).
public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        binding.button1.setOnClickListener(new PictureUrlClickListener(this, 0));
        binding.button2.setOnClickListener(new PictureUrlClickListener(this, 1));
        binding.button3.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(PictureUrlActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPasteClick(PictureUrlActivity activity, View view) {
        activity.binding.textInputEditText.setText(DialogUtils.getClipboardText(activity));
    }

    public static void onOpenClick(PictureUrlActivity activity, View view) {
        String url = activity.readUrl();
        // readUrl has already marked an empty field, so only a failed open shows a toast.
        if (url != null && !DialogUtils.openLink(activity, url)) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void onDownloadClick(PictureUrlActivity activity, View view) {
        String url = activity.readUrl();
        if (url != null) {
            // The address goes into DialogUtils' input dialog together with its fixed texts.
            DialogUtils.showInputDialog(activity, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), url,
                    ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
        }
    }

    // The typed address, or null after marking the empty field.
    public String readUrl() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            binding.textInputLayout.setErrorEnabled(true);
            return null;
        }
        // A valid entry clears any earlier error mark.
        binding.textInputLayout.setErrorEnabled(false);
        return String.valueOf(binding.textInputEditText.getText());
    }
}
