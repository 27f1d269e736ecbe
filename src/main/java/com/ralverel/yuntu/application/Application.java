/*
 * Replaces the process-wide uncaught-exception handler with a CrashHandler at startup, after first
 * saving the handler already in place into defaultHandler, since it cannot be read back once
 * replaced.
 */
package com.ralverel.yuntu.application;

import app.net.CrashHandler;

public class Application extends android.app.Application {
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
