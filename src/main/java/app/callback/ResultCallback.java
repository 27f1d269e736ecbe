/*
 * Callback interface with one required method, onResult; onItemsChanged forwards by default to
 * ResultCallbackDefaults, so implementers override it only to react to denials.
 */
package app.callback;

import java.util.List;

// Answer of a permission request (request.RequestBuilder): onResult with the granted permissions and whether
// all were granted; onItemsChanged with the denied ones and whether any is denied for good.
public interface ResultCallback {
    void onResult(List granted, boolean all);

    default void onItemsChanged(List denied, boolean never) {
        ResultCallbackDefaults.onItemsChanged(this, denied, never);
    }
}
