/*
 * Handles a network string response: it decrypts the text, parses it as a JSON map and, unless a
 * flag field holds a given value, shows a notice dialog built from the map's fields. Failed
 * requests are ignored.
 */
package app.dialog;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import callback.StringCallback;
import app.click.ConfigKeys;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.toollisteners.DialogButtonsShowListener;
import okhttp3.Call;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class NoticeDialog extends StringCallback {
    public final Context context;

    @Override
    public void onFailure(Call call, Exception e, int i) {
    }

    @Override
    public void onSuccess(Object response, int i) {
        try {
            String json = (String) response;
            Gson client = new Gson();
            String decoded = CipherUtil.hexDecrypt(json, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
            HashMap map = (HashMap) client.fromJson(decoded, new ParamsRequest(this).getType());
            // String.valueOf turns a missing key into the text "null", so an absent field is
            // compared and shown as that text rather than failing.
            if (!String.valueOf(map.get(ConfigKeys.applyCipher(""))).equals(ConfigKeys.applyCipher(""))) {
                AlertDialog ap = new MaterialAlertDialogBuilder(context).setPositiveButton(ConfigKeys.applyCipher(""), null).setNegativeButton(ConfigKeys.applyCipher(""), null).create();
                ap.setTitle(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
                ap.setMessage(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
                // The dialog can be cancelled only when this field does not match the given value.
                ap.setCancelable(!String.valueOf(map.get(ConfigKeys.applyCipher(""))).equals(ConfigKeys.applyCipher("")));
                ap.setOnShowListener(new DialogButtonsShowListener(ap, map, context));
                ap.show();
                WindowManager.LayoutParams attributes = ap.getWindow().getAttributes();
                // 90% of the screen width, divided first: 1080 px gives 108 * 9 = 972, and 1085 px
                // also gives 972.
                attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                ap.getWindow().setAttributes(attributes);
                ap.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
            }
        } catch (JsonSyntaxException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public NoticeDialog(Context context) {
        this.context = context;
    }
}
