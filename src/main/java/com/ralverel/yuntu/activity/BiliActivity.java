/*
 * Looks up a video by the id typed in the field, shows its title and cover picture, and lets the
 * user save that picture to storage. Parsing checks the field, shows a loading dialog and sends
 * one request through RequestSender; both of its callbacks dismiss the dialog. A successful answer
 * is read with Gson into a map, and two of its entries fill the text view and, through Glide, the
 * image view. Saving reuses the same loading dialog, which on success stays up until
 * onMediaScanned has broadcast the scanned file's uri.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.widget.Toast;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanListener;
import app.toast.ToastMaker;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolInputBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

// Bilibili cover: parse the typed video id (fab) → title and cover; save the cover (button), then the media scan.
public class BiliActivity extends BaseActivity<ActivityToolInputBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        binding.fab.setOnClickListener(new MainClickListener(this));
        binding.button1.setText(R.string.save);
        binding.button1.setOnClickListener(new ExtraClickListener(this));
        binding.button2.setVisibility(View.GONE);
    }

    public static void onBackClick(BiliActivity activity, View view) {
        activity.finish();
    }

    public static void onParseClick(BiliActivity activity, View view) {
        // An empty field sets the layout's error and returns before any request; the next tap with
        // text turns the error off again right after this block.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            activity.binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            activity.binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        activity.binding.textInputLayout.setErrorEnabled(false);
        // The request is sent only when DialogUtils.isVpnConnected reports false; otherwise the
        // tap ends here with no dialog and no message.
        if (!DialogUtils.isVpnConnected()) {
            DialogUtils.showLoadingDialog(activity);
            new RequestSender(activity).sendRequest(ConfigKeys.applyCipher(""),
                    ConfigKeys.applyCipher("") + activity.binding.textInputEditText.getText() + ConfigKeys.applyCipher(""),
                    "", new RequestSender.Callback() {
                        @Override
                        public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
                            // The dialog is dismissed before parsing so that it also closes when
                            // the answer is not valid JSON; in that case only the stack trace is
                            // printed and the card stays as it was.
                            DialogUtils.loadingDialog.dismiss();
                            try {
                                HashMap<String, Object> map = new Gson().fromJson(data, new BiliMapToken().getType());
                                activity.binding.card.setVisibility(View.VISIBLE);
                                // String.valueOf turns a missing entry into the text "null"
                                // instead of throwing.
                                activity.binding.textView.setText(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
                                Glide.with(activity).load(String.valueOf(map.get(ConfigKeys.applyCipher("")))).into(activity.binding.image);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String apiUrl, String e) {
                            DialogUtils.loadingDialog.dismiss();
                        }
                    });
        }
    }

    public static void onSaveClick(BiliActivity activity, View view) {
        DialogUtils.showLoadingDialog(activity);
        String savedPath = DialogUtils.saveBitmap(((BitmapDrawable) activity.binding.image.getDrawable()).getBitmap(), ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date()) + ConfigKeys.applyCipher(""));
        // A null path means the write failed, so the dialog is closed here; on success it is left
        // open for onMediaScanned to close.
        if (savedPath != null) {
            MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null, new MediaScanListener(activity));
            ToastMaker.showSuccess(activity, ConfigKeys.applyCipher("") + savedPath, Toast.LENGTH_SHORT, true).show();
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }

    public static void onMediaScanned(BiliActivity activity, String path, Uri uri) {
        // Broadcasts the uri that the media scan gave the new file, then closes the loading dialog
        // that onSaveClick opened.
        Intent intent = new Intent(ConfigKeys.applyCipher(""));
        intent.setData(uri);
        activity.sendBroadcast(intent);
        DialogUtils.loadingDialog.dismiss();
    }
}
