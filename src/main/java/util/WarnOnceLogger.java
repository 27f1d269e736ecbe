package util;

import logging.WarningSink;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import app.click.ConfigKeys;

public class WarnOnceLogger implements WarningSink {

    public static final Set<String> warnedMessages = new HashSet<>();

    @Override
    public void warnOnce(String message, Throwable tr) {
        Set<String> seenMessages = warnedMessages;
        if (!seenMessages.contains(message)) {
            Log.w(ConfigKeys.applyCipher("Pyc9LCAr"), message, tr);
            seenMessages.add(message);
        }
    }
}
