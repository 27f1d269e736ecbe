/*
 * Turns an uncaught crash into a relaunch of the app on DebugActivity, carrying the crash text. It
 * hands a one-shot PendingIntent to the alarm service before the process ends.
 */
package app.net;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import app.click.ConfigKeys;
import com.ralverel.yuntu.activity.DebugActivity;
import com.ralverel.yuntu.application.Application;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Supplies the context and system services used while handling a crash, plus the
     * defaultHandler called last.
     */
    public final Application application;

    public CrashHandler(Application application) {
        this.application = application;
    }

    // Schedules DebugActivity with the full stack trace, then kills the process
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        Intent intent = new Intent(this.application.getApplicationContext(), DebugActivity.class);
        // setFlags replaces any flags the Intent already held.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String applyCipher = ConfigKeys.applyCipher("");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Throwable cause = th;
        // Each throwable in the cause chain is printed whole, so a cause already shown in its
        // parent's trace appears again on its own.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String stackTrace = stringWriter.toString();
        printWriter.close();
        // The extra key comes from applyCipher, so DebugActivity can only read the trace under
        // that same deciphered key.
        intent.putExtra(applyCipher, stackTrace);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once. The alarm's trigger time of
        // 1000 ms elapsed since boot is normally already past, so it fires at once.
        PendingIntent restartIntent = PendingIntent.getActivity(this.application.getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
        ((AlarmManager) this.application.getSystemService(ConfigKeys.applyCipher(""))).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, restartIntent);
        // The alarm was registered first so that the relaunch survives this kill.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(2);
        this.application.defaultHandler.uncaughtException(thread, th);
    }
}
