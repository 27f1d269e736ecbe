/*
 * One click listener with two roles, picked by the constructor. Kind 0 holds a map and a context
 * and opens the link stored in the map under a key from ConfigKeys.applyCipher. Kind 1 holds an
 * edit-dialog binding and its dialog and hands both, with the view, to
 * HomeFourFragment.onPlaylistOkClick.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.yuntu.databinding.DialogEditBinding;
import com.ralverel.yuntu.fragment.HomeFourFragment;

import java.util.HashMap;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;

/**
 * Positive buttons of the start-up notice (opens its link) and of the edit dialog of HomeFourFragment.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewClickDispatcher(HashMap map, Context context) {
        this.kind = 0;
        this.first = map;
        this.second = context;
    }

    public ViewClickDispatcher(DialogEditBinding binding, AlertDialog dialog) {
        this.kind = 1;
        this.first = binding;
        this.second = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // If the key is absent, String.valueOf turns the null into the text "null" instead
                // of throwing, and that text is what openLink receives.
                DialogUtils.openLink((Context) second, String.valueOf(((HashMap) first).get(ConfigKeys.applyCipher(""))));
                break;
            default:
                HomeFourFragment.onPlaylistOkClick((DialogEditBinding) first, (AlertDialog) second, view);
                break;
        }
    }
}
