/*
 * Starts the given activity class with an explicit intent from the supplied context.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen of the app from a home tool action.
 */
public final class ActivityLauncher {
    public static void launch(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }
}
