/*
 * Gathers static helpers that the text tool screens share. clearErrorOnEdit and showError turn a
 * TextInputLayout error off and on, typedText stops empty input, and copy writes plain text to the
 * clipboard. The private constructor means the class is never instantiated.
 */
package com.ralverel.yuntu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// The input field of the text tool screens (Base64, Morse, LED text, attribution, idiom, JSON format,
// abbreviation, dictionary; RC4, special text, translate and web code use its watcher and copy): its error goes
// as soon as the user types again; nothing typed runs the screen's own error; the copy button puts the result
// on the clipboard.
final class InputField {
    private InputField() {
    }

    // Turns the layout's error off when the text is about to change.
    static void clearErrorOnEdit(EditText input, TextInputLayout layout) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Disabling the error, not just blanking its text, also removes the error line
                // under the field; showError enables it again each time.
                layout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    static void showError(TextInputLayout layout, String message) {
        layout.setError(message);
        layout.setErrorEnabled(true);
    }

    // The typed text, or null after running onEmpty when nothing is typed.
    static String typedText(TextInputEditText input, Runnable onEmpty) {
        // TextUtils.isEmpty is true for null or zero length only. Spaces count as typed text here,
        // unlike the trim check in FirstActivity.
        if (TextUtils.isEmpty(input.getText())) {
            onEmpty.run();
            return null;
        }
        return String.valueOf(input.getText());
    }

    // Copies text to the clipboard and shows the toast.
    static void copy(Context context, CharSequence text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
