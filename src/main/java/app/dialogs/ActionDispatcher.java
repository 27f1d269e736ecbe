/*
 * Carries out one of several UI responses for an action key on the given Context. handleAction
 * compares the key with values returned by ConfigKeys.applyCipher. A matching branch does one of
 * four things: opens a numeric input dialog, launches an activity through ActivityLauncher, starts
 * an intent for a parsed URI, or fetches text over HTTP and shows it in a message dialog. The two
 * input dialogs differ only in the mode number passed to InputDialogShowListener. The two fetch
 * branches share DialogUtils.loadingDialog, opening it before the request and closing it in either
 * callback.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.activity.MetalDetectingActivity;
import com.ralverel.yuntu.activity.RelativeActivity;
import com.ralverel.yuntu.activity.WebCodeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import callback.StringCallback;
import okhttp3.Call;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import http.RequestCall;
import http.GetRequest;

public class ActionDispatcher {
    // Shared media player; not used by this class
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Each branch is a separate if rather than else-if, so the key is compared against all eight
     * values and every matching branch runs, in order. The action must not be null, because equals
     * is called on it.
     */
    public static void handleAction(Context context, String action) {
        // Event 1
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            // Both buttons get null listeners here. The only hook added to the dialog afterwards
            // is the show listener at the end of this branch, which receives the dialog, the field
            // and its layout.
            AlertDialog dialogs = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(ConfigKeys.applyCipher( ""), null)
                    .setNegativeButton(ConfigKeys.applyCipher( ""), null).create();
            dialogs.setTitle(ConfigKeys.applyCipher( ""));
            dialogs.setMessage(ConfigKeys.applyCipher( ""));
            // The dialog_edit layout supplies the TextInputLayout and TextInputEditText that are
            // looked up by id just below.
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialogs.setView(view);
            TextInputLayout textinputlayout = view.findViewById(R.id.textInputLayout);
            TextInputEditText textinputedittext = view.findViewById(R.id.textInputEditText);
            textinputlayout.setHint(ConfigKeys.applyCipher( ""));
            // The number input class limits the field and its soft keyboard to digits.
            textinputedittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            textinputedittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Clearing the error before every change means any error shown on the layout
                    // disappears as soon as the user edits the field.
                    textinputlayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Mode 0 selects this dialog's behaviour in InputDialogShowListener; the second input
            // dialog passes 1.
            dialogs.setOnShowListener(new InputDialogShowListener(dialogs,textinputedittext,textinputlayout,context,0));
            dialogs.show();
            // The width is changed only after show(), by editing the window's current attributes
            // and writing them back.
            WindowManager.LayoutParams lp = dialogs.getWindow().getAttributes();
            // Integer division runs first: a 1080-pixel screen gives 108 * 9 = 972, and 1085
            // pixels also gives 972 because the remainder is dropped.
            lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9; // 宽度为屏幕的90%
            dialogs.getWindow().setAttributes(lp); dialogs.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
        }

        // Event 2
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            ActivityLauncher.launch(context, WebCodeActivity.class);
        }

        // Event 3
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            // The intent's action and its data URI both come from ConfigKeys values, and the
            // intent is started directly on the passed Context.
            context.startActivity(new Intent(ConfigKeys.applyCipher( ""), Uri.parse(ConfigKeys.applyCipher( ""))));
        }

        // Event 4
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            // The request runs only when no VPN is reported; otherwise this branch does nothing
            // and shows no feedback.
            if (!DialogUtils.isVpnConnected()) {
                // Both callbacks below dismiss DialogUtils.loadingDialog, so they rely on this
                // call having shown that dialog first.
                DialogUtils.showLoadingDialog(context);
                String url = ConfigKeys.applyCipher( "");
                String name = ConfigKeys.applyCipher( "");
                String value = WebSettings.getDefaultUserAgent(context);
                // The map holds a single header whose name comes from ConfigKeys and whose value
                // is the WebView default user agent.
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put(name, value);
                GetRequest requestParams = new GetRequest(url, null, null, headers, 0);
                // The loading dialog is closed on both outcomes, but only success shows a dialog,
                // with the response text as its message.
                new RequestCall(requestParams).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Object result, int id) {
                        // The result is cast to String, so anything else delivered here throws
                        // ClassCastException.
                        String message = (String) result;
                        DialogUtils.loadingDialog.dismiss();
                        DialogUtils.showMessageDialog(context, ConfigKeys.applyCipher( ""), message);
                    }

                    @Override
                    public void onFailure(Call apiCall, Exception e, int id) {
                        // Failure only closes the loading dialog; the exception is dropped and the
                        // user sees no message.
                        DialogUtils.loadingDialog.dismiss();
                    }
                });
            }
        }

        // Event 5
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            // Same flow as the branch above, with its own URL, header name and dialog title, all
            // taken from ConfigKeys.
            if (!DialogUtils.isVpnConnected()) {
                DialogUtils.showLoadingDialog(context);
                String url = ConfigKeys.applyCipher( "");
                String name = ConfigKeys.applyCipher( "");
                String value = WebSettings.getDefaultUserAgent(context);
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put(name, value);
                GetRequest requestParams = new GetRequest(url, null, null, headers, 0);
                new RequestCall(requestParams).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Object result, int id) {
                        String message = (String) result;
                        DialogUtils.loadingDialog.dismiss();
                        DialogUtils.showMessageDialog(context, ConfigKeys.applyCipher( ""), message);
                    }

                    @Override
                    public void onFailure(Call apiCall, Exception e, int id) {
                        DialogUtils.loadingDialog.dismiss();
                    }
                });
            }
        }

        // Event 6
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            ActivityLauncher.launch(context, RelativeActivity.class);
        }

        // Event 7
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            ActivityLauncher.launch(context, MetalDetectingActivity.class);
        }

        // Event 8
        if (action.equals(ConfigKeys.applyCipher( ""))) {
            // Built exactly like the first input dialog; only the mode passed to the show listener
            // differs.
            AlertDialog dialogs = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(ConfigKeys.applyCipher( ""), null)
                    .setNegativeButton(ConfigKeys.applyCipher( ""), null).create();
            dialogs.setTitle(ConfigKeys.applyCipher( ""));
            dialogs.setMessage(ConfigKeys.applyCipher( ""));
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialogs.setView(view);
            TextInputLayout textinputlayout = view.findViewById(R.id.textInputLayout);
            TextInputEditText textinputedittext = view.findViewById(R.id.textInputEditText);
            textinputlayout.setHint(ConfigKeys.applyCipher( ""));
            textinputedittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            textinputedittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    textinputlayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Mode 1 tells InputDialogShowListener that this is the second input dialog.
            dialogs.setOnShowListener(new InputDialogShowListener(dialogs,textinputedittext,textinputlayout,context,1));
            dialogs.show();
            WindowManager.LayoutParams lp = dialogs.getWindow().getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9; // 宽度为屏幕的90%
            dialogs.getWindow().setAttributes(lp); dialogs.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
        }
    }
}
