/*
 * Builds the fourth home page. onInitView attaches click listeners to five views, and the public
 * static methods give those listener classes access to the fragment's private dialog and network
 * logic. Two text-entry dialogs check that the input is not empty and save it to the shared
 * preferences held in MainActivity.sp. They stay open until valid input is confirmed. The donate
 * and result paths show a loading dialog, fetch a hex-encrypted JSON reply, decrypt it and parse
 * it into a map, then show a QR image or open a link taken from that map. Each dialog is widened
 * to a fraction of the screen width after it is shown.
 */
package com.ralverel.yuntu.fragment;

import android.annotation.SuppressLint;
import android.widget.Toast;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.ralverel.yuntu.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.activity.BrowserActivity;
import com.ralverel.yuntu.activity.MainActivity;
import com.ralverel.yuntu.base.BaseFragment;
import com.ralverel.yuntu.databinding.DialogEditBinding;
import com.ralverel.yuntu.databinding.DialogQrcodeBinding;
import com.ralverel.yuntu.databinding.FragmentHomeFourBinding;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.listeners.HomeFourAltClickListener;
import app.listeners.HomeFourClickListener;

import app.dialog.CipherUtil;
import app.dialog.DialogUtils;

import http.RequestCall;
import http.GetRequest;

import callback.StringCallback;

import okhttp3.Call;

import cipher.StringCipher;

import app.dialogs.ViewClickDispatcher;

import app.toast.ToastMaker;

import app.toollisteners.NegativeButtonListener;
import app.toollisteners.SettingsDialogClickListener;
import app.toollisteners.DialogCancelListener;
import app.toollisteners.DialogCloseListener;
import app.toollisteners.MultiTargetClickListener;
import app.toollisteners.PositiveButtonListener;
import app.toollisteners.PictureSearchClickListener;
import app.toollisteners.WifiPassDialogListener;

//第四页
public class HomeFourFragment extends BaseFragment<FragmentHomeFourBinding> {
    /**
     * This method only wires listeners. HomeFourClickListener and HomeFourAltClickListener each
     * serve two views, told apart by the index 0 or 1 passed with this fragment.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentHomeFourBinding binding, FragmentActivity fragmentActivity) {
        //当点击事件
        binding.touxiang.setOnClickListener(new HomeFourClickListener(this, 0));
        binding.yijian.setOnClickListener(new HomeFourAltClickListener(this, 0));
        binding.gedan.setOnClickListener(new MultiTargetClickListener(this));
        binding.qun.setOnClickListener(new HomeFourAltClickListener(this, 1));
        binding.zhichi.setOnClickListener(new HomeFourClickListener(this, 1));
    }

    /**
     * lazyLoad, onShow and onHidden are empty, so this page does nothing on first view or when its
     * visibility changes.
     */
    @Override
    public void lazyLoad() {

    }


    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {
    }

    //供外部监听器类调用的入口
    public static void showOptionsDialog(HomeFourFragment fragment, View v) {
        fragment.showOptionsDialog(v);
    }

    /**
     * Forwards to onInputDialogShow, which reads the dialog's buttons. It has to run after the
     * dialog is shown, because AlertDialog creates its buttons only then and getButton returns
     * null before that.
     */
    public static void bindEditDialogButtons(HomeFourFragment fragment, AlertDialog infoDlg, TextInputEditText etInput,
            TextInputLayout etLayout, DialogInterface dialog) {
        fragment.onInputDialogShow(infoDlg, etInput, etLayout, dialog);
    }

    public static void onDonatePositiveClick(HomeFourFragment fragment, DialogInterface dialog, int which) {
        fragment.onDonatePositiveClick(dialog, which);
    }

    public static void onShowResultClick(HomeFourFragment fragment, View v) {
        fragment.onShowResultClick(v);
    }

    public static void onDonateNeutralClick(HomeFourFragment fragment, DialogInterface dialog, int which) {
        fragment.onDonateNeutralClick(dialog, which);
    }

    /**
     * The cancel bridges are static because closing a dialog needs only the dialog itself, not the
     * fragment.
     */
    public static void onPlaylistCancelClick(AlertDialog infoDlg, View v) {
        dismissEditDialog(infoDlg, v);
    }

    public static void onAvatarCancelClick(AlertDialog infoDlg, View v) {
        dismissInputDialog(infoDlg, v);
    }

    public static void showInputDialog(HomeFourFragment fragment, View v) {
        fragment.showInputDialog(v);
    }

    public static void onAvatarOkClick(HomeFourFragment fragment, TextInputEditText etInput, TextInputLayout etLayout,
            AlertDialog infoDlg, View v) {
        fragment.onEditConfirmClick(etInput, etLayout, infoDlg, v);
    }

    public static void openBrowser(HomeFourFragment fragment, View v) {
        fragment.openBrowser(v);
    }

    /**
     * Static like onEditOkClick: saving the entered text uses the binding, the dialog and the
     * static preferences, not the fragment.
     */
    public static void onPlaylistOkClick(DialogEditBinding binding, AlertDialog infoDlg, View v) {
        onEditOkClick(binding, infoDlg, v);
    }

    public static void onPlaylistClick(HomeFourFragment fragment, View v) {
        fragment.showEditDialog(v);
    }

    public static void onDonateNegativeClick(HomeFourFragment fragment, DialogInterface dialog, int which) {
        fragment.onDonateNegativeClick(dialog, which);
    }

    /**
     * Unlike the input dialogs, each button here gets a real listener holding this fragment, so
     * any button press closes the dialog in AlertDialog's usual way.
     */
    private void showOptionsDialog(View v) {
        final AlertDialog infoDlg = new MaterialAlertDialogBuilder(this.requireContext())
                .setPositiveButton(StringCipher.applyCipher(""), new PositiveButtonListener(this))
                .setNegativeButton(StringCipher.applyCipher(""), new NegativeButtonListener(this))
                .setNeutralButton(StringCipher.applyCipher(""), new SettingsDialogClickListener(this)).create();
        infoDlg.setTitle(StringCipher.applyCipher("")); //弹框标题
        infoDlg.setMessage(StringCipher.applyCipher("")); //弹框内容
        infoDlg.show();
        final WindowManager.LayoutParams infoWinParams = infoDlg.getWindow().getAttributes();
        // Integer division runs first. A 1080-pixel-wide screen gives 1080 / 10 * 9 = 972, and
        // 1085 also gives 972 because the remainder is dropped.
        infoWinParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        infoDlg.getWindow().setAttributes(infoWinParams);
        infoDlg.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
    }

    /**
     * The buttons are created with null listeners and are only given real ones once the dialog is
     * shown. Because of this, pressing OK with empty text leaves the dialog open instead of
     * dismissing it.
     */
    private void showInputDialog(View v) {
        AlertDialog infoDlg = new MaterialAlertDialogBuilder(requireContext())
                .setPositiveButton(StringCipher.applyCipher(""), null)
                .setNegativeButton(StringCipher.applyCipher(""), null)
                .create();
        infoDlg.setTitle(StringCipher.applyCipher("")); //弹框标题
        infoDlg.setMessage(StringCipher.applyCipher("")); //弹框内容
        View inflate = View.inflate(requireContext(), R.layout.dialog_edit, null);
        infoDlg.setView(inflate);
        TextInputLayout etLayout = inflate.findViewById(R.id.textInputLayout);
        TextInputEditText etInput = inflate.findViewById(R.id.textInputEditText);
        etLayout.setHint(StringCipher.applyCipher(""));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the error as soon as the text begins to change, so the message set by an
                // empty submit goes away once the user types.
                etLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Set before show() so that it runs for this showing, which is the first moment the
        // dialog's buttons exist.
        infoDlg.setOnShowListener(new WifiPassDialogListener(this, infoDlg, etInput, etLayout));
        infoDlg.show();
        WindowManager.LayoutParams infoWinParams = infoDlg.getWindow().getAttributes();
        infoWinParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        infoDlg.getWindow().setAttributes(infoWinParams);
        infoDlg.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
    }

    //实现按下时才关闭弹框的功能
    private void onInputDialogShow(AlertDialog infoDlg, TextInputEditText etInput, TextInputLayout etLayout,
            DialogInterface dialog) {
        // Calling setOnClickListener on the buttons replaces AlertDialog's own handler, which
        // would dismiss the dialog on every press. Closing is now left to the two listeners set
        // here.
        Button positiveBtn = infoDlg.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeBtn = infoDlg.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveBtn.setOnClickListener(new PictureSearchClickListener(this, etInput, etLayout, infoDlg));
        negativeBtn.setOnClickListener(new DialogCancelListener(infoDlg, 9));
    }

    private static void dismissInputDialog(AlertDialog infoDlg, View v) {
        infoDlg.dismiss();
    }

    /**
     * Handles OK in the input dialog. Empty text shows an error and returns with the dialog still
     * open. Otherwise the dialog closes, the text is stored, an image is loaded and a toast is
     * shown.
     */
    private void onEditConfirmClick(TextInputEditText etInput, TextInputLayout etLayout, AlertDialog infoDlg, View v2) {
        // TextUtils.isEmpty counts both null and zero-length text as empty, so a blank field never
        // reaches the save step. Text made only of spaces does pass.
        if (TextUtils.isEmpty(etInput.getText())) {
            etLayout.setError(StringCipher.applyCipher(""));
            etLayout.setErrorEnabled(true);
            return;
        }
        infoDlg.dismiss();
        // Saves the text under a ciphered key. The next line builds the image address as ciphered
        // prefix + entered text + ciphered suffix and loads it, round-cropped, into the activity's
        // icon view. skipMemoryCache(true) makes Glide bypass its memory cache for this load.
        MainActivity.sp.edit().putString(StringCipher.applyCipher(""), String.valueOf(etInput.getText())).apply();
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(StringCipher.applyCipher("") + etInput.getText() + StringCipher.applyCipher("")).skipMemoryCache(true)).circleCrop()).into((ImageView) requireActivity().findViewById(R.id.icon));
        ToastMaker.makeToast(v2.getContext(), StringCipher.applyCipher(""), Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Starts BrowserActivity with one string extra; both its key and its value come from
     * StringCipher.
     */
    private void openBrowser(View v) {
        Intent intent = new Intent();
        intent.putExtra(StringCipher.applyCipher(""), StringCipher.applyCipher(""));
        intent.setClass(requireContext(), BrowserActivity.class);
        startActivity(intent);
    }

    /**
     * Prefills the field from the saved preference, using a ciphered default when nothing is
     * stored yet. It then follows the same keep-open-until-valid pattern as showInputDialog, but
     * sets its button handlers inline in the show listener.
     */
    private void showEditDialog(View v) {
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(requireContext()));
        AlertDialog infoDlg = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(StringCipher.applyCipher("")) //弹框标题
                .setMessage(StringCipher.applyCipher("")) //弹框内容
                .setView(binding.getRoot()) //自定义布局
                .setPositiveButton(StringCipher.applyCipher(""), null)
                .setNegativeButton(StringCipher.applyCipher(""), null)
                .create();
        binding.textInputLayout.setHint(StringCipher.applyCipher(""));
        binding.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.textInputEditText.setText(MainActivity.sp.getString(StringCipher.applyCipher(""), StringCipher.applyCipher("")));
        // Must come after setInputType. setInputType with TYPE_CLASS_TEXT alone sets the view to
        // single-line, and setSingleLine(false) then switches it to multi-line.
        binding.textInputEditText.setSingleLine(false);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //实现按下时才关闭弹框的功能
        infoDlg.setOnShowListener(dialog -> {
            // The buttons are looked up here rather than after create() because AlertDialog builds
            // them only when the dialog is first shown.
            Button positiveBtn = infoDlg.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeBtn = infoDlg.getButton(AlertDialog.BUTTON_NEGATIVE);
            // ViewClickDispatcher holds only the binding and the dialog, with no reference to the
            // fragment.
            positiveBtn.setOnClickListener(new ViewClickDispatcher(binding, infoDlg));
            negativeBtn.setOnClickListener(new DialogCloseListener(infoDlg, 8));
        });
        infoDlg.show();
        WindowManager.LayoutParams infoWinParams = infoDlg.getWindow().getAttributes();
        infoWinParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        infoDlg.getWindow().setAttributes(infoWinParams);
        infoDlg.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
    }

    /**
     * Uses the same validation as onEditConfirmClick, but on success it only saves the text and
     * shows a toast. No image is loaded, so it needs no fragment and can be static.
     */
    private static void onEditOkClick(DialogEditBinding binding, AlertDialog infoDlg, View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringCipher.applyCipher(""));
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        infoDlg.dismiss();
        MainActivity.sp.edit().putString(StringCipher.applyCipher(""), String.valueOf(binding.textInputEditText.getText())).apply();
        ToastMaker.makeToast(v.getContext(), StringCipher.applyCipher(""), Toast.LENGTH_SHORT, true).show();
    }

    private static void dismissEditDialog(AlertDialog infoDlg, View v) {
        infoDlg.dismiss();
    }

    /**
     * Each of the three donate buttons passes a key from StringCipher to donate. That key selects
     * which entry of the server reply holds the image address.
     */
    private void onDonatePositiveClick(DialogInterface dialog, int which) {
        this.donate(StringCipher.applyCipher(""));
    }

    private void onDonateNegativeClick(DialogInterface dialog, int which) {
        this.donate(StringCipher.applyCipher(""));
    }

    private void onDonateNeutralClick(DialogInterface dialog, int which) {
        this.donate(StringCipher.applyCipher(""));
    }

    /**
     * Sends a fresh request on every call, with no caching. The loading dialog from DialogUtils is
     * closed through its static field in both the success and the failure callbacks.
     */
    private void donate(String type) {
        DialogUtils.showLoadingDialog(requireContext());
        String server = StringCipher.applyCipher("");
        // Only the address and a zero are passed, with every other argument null. HomeOneFragment,
        // by contrast, also sends a user-agent header.
        GetRequest params = new GetRequest(server, null, null, null, 0);
        new RequestCall(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Object result, int requestID) {
                        String jsonMessage = (String) result;
                        // Dismissed before parsing, so the loading dialog is already closed if
                        // parsing fails and the error toast appears.
                        DialogUtils.loadingDialog.dismiss();
                        try {
                            Gson parser = new Gson();
                            // Subclassing TypeToken with concrete type arguments lets getType()
                            // report HashMap<String, Object> to Gson despite erasure. The
                            // constructor ignores the callback argument.
                            HomeFourQrMapType resType = new HomeFourQrMapType(this);
                            // The raw reply is hex-decrypted with two ciphered arguments before
                            // Gson sees it. If the decrypted text is not valid JSON, Gson raises
                            // JsonSyntaxException, which is caught below.
                            HashMap<String, Object> resMap = (HashMap<String, Object>) parser.fromJson(CipherUtil.hexDecrypt(jsonMessage, StringCipher.applyCipher(""), StringCipher.applyCipher("")), resType.getType());
                            DialogQrcodeBinding binding = DialogQrcodeBinding.inflate(LayoutInflater.from(HomeFourFragment.this.context));
                            Dialog infoDlg = new MaterialAlertDialogBuilder(HomeFourFragment.this.context).setView(binding.getRoot()).create();
                            infoDlg.show();
                            // If the key is missing, String.valueOf turns it into the text "null",
                            // and that text is handed to Glide as the address.
                            String mdf = String.valueOf(resMap.get(type));
                            RequestManager requestManager = Glide.with(HomeFourFragment.this.requireContext());
                            requestManager.asDrawable().load(mdf).into(binding.image);
                            //动态设置对话框的宽度值
                            WindowManager.LayoutParams infoWinParams = infoDlg.getWindow().getAttributes();
                            // Uses eight tenths of the screen width, again dividing first: 1080
                            // gives 108 * 8 = 864 pixels.
                            infoWinParams.width = HomeFourFragment.this.context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
                            infoDlg.getWindow().setAttributes(infoWinParams);
                            infoDlg.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
                        } catch (JsonSyntaxException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                            ToastMaker.makeToast(HomeFourFragment.this.requireContext(), HomeFourFragment.this.getString(R.string.reply_unreadable), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    // On a network failure the loading dialog closes and nothing else is shown to
                    // the user.
                    @Override
                    public void onFailure(Call call, Exception e, int requestID) {
                        DialogUtils.loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Follows the same request-decrypt-parse path as donate, using HomeFourMapType. Instead of
     * showing a dialog, it opens the string found under a ciphered key with DialogUtils.openLink.
     */
    private void onShowResultClick(View v) {
        DialogUtils.showLoadingDialog(requireContext());
        String server = StringCipher.applyCipher("");
        GetRequest params = new GetRequest(server, null, null, null, 0);
        new RequestCall(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Object result, int requestID) {
                        String jsonMessage = (String) result;
                        DialogUtils.loadingDialog.dismiss();
                        try {
                            Gson parser = new Gson();
                            HomeFourMapType resType = new HomeFourMapType(this);
                            HashMap<String, Object> resMap = (HashMap<String, Object>) parser.fromJson(CipherUtil.hexDecrypt(jsonMessage, StringCipher.applyCipher(""), StringCipher.applyCipher("")), resType.getType());
                            // As in donate, a missing key reaches openLink as the text "null".
                            DialogUtils.openLink(HomeFourFragment.this.requireContext(), String.valueOf(resMap.get(StringCipher.applyCipher(""))));
                        } catch (JsonSyntaxException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                            ToastMaker.makeToast(HomeFourFragment.this.requireContext(), HomeFourFragment.this.getString(R.string.reply_unreadable), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int requestID) {
                        DialogUtils.loadingDialog.dismiss();
                    }
                });
    }
}
