/*
 * Builds an AlertDialog whose content view is the root of the permission layout binding. It shows
 * the dialog before returning it, so callers get a dialog that is already visible and can still
 * attach handlers or dismiss it.
 */
package app.toollisteners;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.databinding.DialogPermissionBinding;

public final class PermissionDialogHelper {
    public static AlertDialog createPermissionDialog(DialogPermissionBinding binding,
                                                     MaterialAlertDialogBuilder builder) {
        AlertDialog permissionDialog =
                builder.setView(binding.getRoot()).create();

        permissionDialog.show();
        return permissionDialog;
    }
}
