/*
 * Sends the picked picture to a server and replaces it with the picture in the reply. process
 * leaves the picture unchanged, so only onEnhanceClick alters it. The picture goes out as a
 * full-quality JPEG in Base64 through RequestSender. On success the reply is parsed with Gson, its
 * picture field is decoded, and the result is shown and saved through saveBitmap.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Bitmap;
import android.widget.Toast;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanCompleteListener;
import app.toast.ToastMaker;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

// Clearer picture: the picked picture goes to the server (hidden address), whose answer
// (read with PictureClarityMapToken) carries the clearer picture, which is shown and saved.
public class PictureClarityActivity extends PictureToolActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initTool(new ViewClickListener(this), new MainClickListener(this), new ExtraClickListener(this));
    }

    @Override
    public Bitmap process(Bitmap source) {
        // Returns the source as it is. The change comes only from the server in onEnhanceClick.
        return source;
    }

    @Override
    public MediaScannerConnection.OnScanCompletedListener scanListener() {
        return new MediaScanCompleteListener(this);
    }

    public static void onEnhanceClick(PictureClarityActivity activity, View view) {
        // A picture has to be picked first. Without one, only an error toast appears.
        if (activity.bitmap == null) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        DialogUtils.showLoadingDialog(activity);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the upload as close to the original as JPEG allows.
        activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        RequestSender sender = new RequestSender(activity);
        // NO_WRAP gives Base64 with no line breaks, carried in a single request parameter.
        sender.params.put(ConfigKeys.applyCipher(""), Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        sender.sendRequest(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), "", new RequestSender.Callback() {
            @Override
            public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
                // The dialog is closed first, so it closes on every path, including a reply that
                // holds no usable picture.
                DialogUtils.loadingDialog.dismiss();
                // PictureClarityMapToken supplies the map type for Gson. One field of the map is
                // then Base64-decoded into image bytes.
                HashMap<String, Object> map = new Gson().fromJson(data, new PictureClarityMapToken().getType());
                byte[] bytes = Base64.decode(String.valueOf(map.get(ConfigKeys.applyCipher(""))), Base64.DEFAULT);
                Bitmap clear = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray returns null when the bytes are not a picture. In that case an
                // error toast appears and the current bitmap is kept.
                if (clear == null) {
                    ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                activity.bitmap = clear;
                activity.binding.img.setImageBitmap(clear);
                // The clearer bitmap replaces the old one before saving, so saveBitmap writes the
                // server's version.
                activity.saveBitmap();
            }

            @Override
            public void onFailure(String apiUrl, String e) {
                // On failure the loading dialog closes and the failure text is shown as the toast.
                DialogUtils.loadingDialog.dismiss();
                ToastMaker.showError(activity, e, Toast.LENGTH_SHORT, true).show();
            }
        });
    }
}
