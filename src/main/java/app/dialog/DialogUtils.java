/*
 * Static helpers for an Android app: Material alert dialogs, a shared loading dialog kept in a
 * static field, and small utilities for network interfaces, substrings, saving PNG files, dp
 * conversion, links, the clipboard and duration text. Each dialog helper builds the dialog, calls
 * show(), and only then adjusts the window's width and animation through its attributes. The input
 * dialog passes its url and folder suffix to UploadClickListener, which runs when the confirm
 * button is clicked. Every user-facing string and several fixed arguments come from applyCipher.
 */
package app.dialog;

import static app.click.ConfigKeys.applyCipher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

import app.toollisteners.DialogCancelListener;
import app.toollisteners.DialogButtonsShowListener;

public class DialogUtils {

    /**
     * Reassigned on every showLoadingDialog call. An earlier dialog is not dismissed first, so
     * only the latest one stays reachable through this field. It keeps a reference to the context
     * it was built with until it is replaced.
     */
    public static AlertDialog loadingDialog;


    /**
     * Gathers the names of all interfaces that are up and reports whether either applyCipher
     * result is among them. Any exception while listing, such as a null enumeration passed to
     * Collections.list, is swallowed, so a failed lookup gives a partial or empty list and usually
     * false.
     */
    public static boolean isVpnConnected() {
        ArrayList<String> names = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> enumeration =
                    NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface networkInterface : Collections.list(enumeration)) {
                if (networkInterface.isUp()) {
                    names.add(networkInterface.getName());
                }
            }
        } catch (Exception e) {
        }
        return names.contains(applyCipher("")) || names.contains(applyCipher(""));
    }

    /**
     * Both buttons get null listeners when the dialog is built. Their behaviour comes from
     * DialogButtonsShowListener, which runs on show and receives the dialog, the context and the
     * message text.
     */
    public static void showMessageDialog(@NonNull Context context, String title, @NonNull String content) {
        AlertDialog dialog =
                new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(applyCipher(""), null)
                        .setNegativeButton(applyCipher(""), null)
                        .create();
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setOnShowListener(new DialogButtonsShowListener(dialog, context, content));
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division happens before the multiplication, so the remainder is dropped. For
        // example, 1080 gives 1080/10=108, then 108*9=972, and 1089 also gives 972.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialog_animation2);
    }

    /**
     * Only title, hint and content are used by the dialog itself: title and hint become the
     * dialog's title and message, and content prefills the name field. The url and fileSuffix
     * values are only forwarded to UploadClickListener.
     */
    public static void showInputDialog(@NonNull Context context, String title, String hint, String url,
                                       String fileSuffix, String content) {
        AlertDialog dialog =
                new MaterialAlertDialogBuilder(context).create();
        @SuppressLint("InflateParams") View view = View.inflate(context,
                R.layout.layout_save_image, null);
        dialog.setTitle(title);
        dialog.setMessage(hint);
        dialog.setView(view);
        dialog.show();


        MaterialButton cancel = (MaterialButton) view.findViewById(R.id.btn_cancel);
        MaterialButton confirm = (MaterialButton) view.findViewById(R.id.btn_confirm);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_circle);
        TextInputEditText mTextInputEditText = (TextInputEditText) view.findViewById(R.id.edt_name);
        TextInputLayout mTextInputLayout = (TextInputLayout) view.findViewById(R.id.til_name);
        mTextInputEditText.setText(content);
        mTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the error as soon as the text is about to change. This removes the
                // empty-name error that UploadClickListener sets, on the first edit after it
                // appears.
                mTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cancel.setText(applyCipher(""));
        confirm.setText(applyCipher(""));

        cancel.setOnClickListener(new DialogCancelListener(dialog, 10));
        // The confirm listener receives the field, its layout, the button and the progress bar, so
        // it can show an error or switch the dialog into a busy state without holding a reference
        // to the dialog builder.
        confirm.setOnClickListener(new UploadClickListener(mTextInputEditText, mTextInputLayout, confirm,
                progressBar, fileSuffix, url, dialog, context));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialog_animation2);
    }

    /**
     * The two colours run diagonally from the top-left to the bottom-right corner.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, for example
     * "red1", and that exception reaches the caller.
     */
    public static void setGradientBackground(View view, String startColor, String endColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        view.setBackground(gradientDrawable);
    }

    public static void showConfirmDialog(@NonNull Context context, String title, @NonNull String hint) {
        AlertDialog dialog =
                new MaterialAlertDialogBuilder(context).setPositiveButton(applyCipher(""), null)
                        .setNegativeButton(applyCipher(""), null).create();
        dialog.setTitle(title);
        dialog.setMessage(hint);
        // The buttons again start with null listeners. ConfirmDialogShowListener receives only the
        // dialog, so whatever it does cannot use the context or the message.
        dialog.setOnShowListener(new ConfirmDialogShowListener(dialog));
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialog_animation2);
    }

    /**
     * First tries to hide the soft keyboard. If the context is not an Activity, or no view has
     * focus (getCurrentFocus returns null), the cast or the call throws. The exception is printed
     * and the loading dialog is still shown.
     */
    public static void showLoadingDialog(@NonNull Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(applyCipher(""));
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        @SuppressLint("InflateParams") View view = View.inflate(context,
                R.layout.ad_load_main_layout, null);
        loadingDialog.setView(view);
        loadingDialog.show();
        // The background is set after show(), on the window that show() has created. The colour
        // string must parse, or this throws after the dialog is already visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(applyCipher(""))));
        WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
        // Width and height are both taken from widthPixels, so the dialog is square. For example,
        // 1080 gives 1080/5=216, then 216*3=648 pixels each way.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        params.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        params.dimAmount = 0.6f;
        loadingDialog.getWindow().setAttributes(params);
        loadingDialog.getWindow().setWindowAnimations(R.style.dialog_animation2);
    }

    /**
     * Returns the text between the first occurrence of start and the first end found after it. For
     * input "a[b]c" with start "[" and end "]": startIndex is 2, s is "b]c", endIndex is 1, and
     * the result is "b". For "]x[y" both markers are present, but no end follows start, so the
     * result is "". A null input throws.
     */
    public static String extractBetween(String input, String start, String end) {
        String result = "";
        if (input.contains(start) && input.contains(end)) {
            int startIndex = input.indexOf(start) + start.length();
            String s = input.substring(startIndex);
            int endIndex = s.indexOf(end);
            result = endIndex < 0 ? result : s.substring(0, endIndex);
        }
        return result;
    }

    /**
     * Returns null at once for a null bitmap. Otherwise it creates the external-storage folder
     * plus fileSuffix if it is missing, then writes the bitmap as PNG into the file named by save,
     * overwriting any existing file. It returns the absolute path, or null if opening or writing
     * throws.
     */
    public static String saveBitmap(Bitmap bitmap, String fileSuffix, String save) {
        if (bitmap == null)
            return null;
        FileOutputStream outputStream = null;
        File imageFile = null;
        File path;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat(applyCipher(""));
        String date = sdf.format(new Date());
        if (!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(fileSuffix))) {
            FileUtils.ensureDir(FileUtils.getExternalStoragePath().concat(fileSuffix));
        }
        path = new File(FileUtils.getExternalStoragePath().concat(fileSuffix));
        imageFile = new File(path, save);
        try {
            outputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            return imageFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * The cast truncates toward zero. For example, 10dp at density 2.625 gives 26.25, which
     * becomes 26 pixels.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The link is prefixed with an applyCipher value, and the intent carries only data, with no
     * action. Any exception from startActivity, such as no activity matching, is caught and
     * reported as false.
     */
    public static boolean openLink(Context context, String link) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(applyCipher("")+link));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the text of the first clip item. It returns an empty string when the service is
     * missing, when there is no clip or an empty clip, or when the first item has no text.
     */
    public static String getClipboardText(Context mContext) {
        ClipboardManager clipboardManager =
                (ClipboardManager) mContext.getSystemService(applyCipher(""));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() &&
                clipboardManager.getPrimaryClip().getItemCount() > 0) {
            CharSequence addedText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            return addedText == null ? "" : String.valueOf(addedText);
        }
        return "";
    }

    /**
     * Rounds to the nearest whole second first, then splits the result into minutes and seconds,
     * padding either part below 10 with applyCipher pieces. For example, 125600 ms rounds to
     * 126000, which gives minute 2 and a remainder of 6000, so second is 6. Both values are then
     * padded.
     */
    public static String formatDuration(long duration) {
        duration = Math.round((float) duration / 1000) * 1000L;
        long minute = duration / (60 * 1000);
        long second = duration % (60 * 1000);
        second = Math.round((float) second / 1000);
        String minuteStr = minute >= 10 ? minute + applyCipher("") : applyCipher("") + minute + applyCipher("");
        String secondStr = second >= 10 ? second + "" : applyCipher("") + second;
        return minuteStr + secondStr;
    }

}
