/*
 * Seven static factories that all end in one Toast.makeText call. makeToast and makeText call make
 * directly, showSuccess goes through success, and showError goes through error, which then call
 * make. Success and error toasts therefore look exactly like plain ones.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast helper; every caller shows the returned Toast itself. The last argument
 * (show an icon) has no effect on the plain toast.
 */
public final class ToastMaker {

    /**
     * The only method that builds a toast; context, text and duration go to Toast.makeText
     * untouched.
     */
    public static Toast make(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon);
    }

    public static Toast makeText(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon);
    }

    public static Toast success(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon);
    }

    public static Toast showSuccess(Context context, CharSequence text, int duration, boolean withIcon) {
        return success(context, text, duration, withIcon);
    }

    public static Toast error(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon);
    }

    public static Toast showError(Context context, CharSequence text, int duration, boolean withIcon) {
        return error(context, text, duration, withIcon);
    }
}
