/*
 * Collects permission names, then either reports them all as granted at once or registers a
 * one-shot activity-result launcher. It launches the system request and splits the answers into
 * granted and denied lists for the callback. The activity must be a ComponentActivity, because the
 * launcher comes from its result registry.
 */
package request;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import android.content.pm.PackageManager;

import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Map;

// Runtime permission request: add the permissions, start, and the callback hears which were granted
// (onResult, with whether all were) and which were denied (onItemsChanged, with whether any is denied for good).
public final class RequestBuilder {
    /**
     * Shared by all builders and bumped on every request, so registrations get distinct keys such
     * as request.RequestBuilder0, then request.RequestBuilder1.
     */
    private static int next;
    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    public RequestBuilder(Activity activity) {
        this.activity = activity;
    }

    public RequestBuilder add(String permission) {
        permissions.add(permission);
        return this;
    }

    public void start(ResultCallback callback) {
        boolean all = true;
        for (String permission : permissions) {
            // One missing permission makes all false. An empty list leaves it true and reports
            // success with an empty list.
            all &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            callback.onResult(new ArrayList<>(permissions), true);
            return;
        }
        // A one-element array lets the lambda reach the launcher it is registered with, because a
        // local variable assigned afterwards could not be captured.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The launcher is registered on the registry directly, with no lifecycle owner, so nothing
        // removes it automatically, and the callback unregisters it first.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("request.RequestBuilder" + next++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> results) -> {
                    launcher[0].unregister();
                    ArrayList<String> granted = new ArrayList<>();
                    ArrayList<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                        if (entry.getValue()) {
                            granted.add(entry.getKey());
                        } else {
                            denied.add(entry.getKey());
                            // A denied permission whose rationale would no longer be shown counts
                            // as denied for good, and one such entry is enough to set never.
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey());
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onResult(granted, denied.isEmpty());
                    }
                    // An empty result map is still reported through onItemsChanged, with an empty
                    // denied list and never false.
                    if (!denied.isEmpty() || results.isEmpty()) {
                        callback.onItemsChanged(denied, never);
                    }
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }
}
