package util;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieLogger;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import strings.StringDecoder;

public class WarnOnceLogger implements LottieLogger {

    public static final Set<String> warnedMessages = new HashSet<>();

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    @Override
    public void debug(String message, Throwable tr) {
        if (L.DBG) {
            Log.d(StringDecoder.decode("Pyc9LCAr"), message, tr);
        }
    }

    @Override
    public void warning(String message) {
        warning(message, null);
    }

    @Override
    public void error(String message, Throwable tr) {
        if (L.DBG) {
            Log.d(StringDecoder.decode("Pyc9LCAr"), message, tr);
        }
    }

    @Override
    public void warning(String message, Throwable tr) {
        Set<String> seenMessages = warnedMessages;
        if (!seenMessages.contains(message)) {
            Log.w(StringDecoder.decode("Pyc9LCAr"), message, tr);
            seenMessages.add(message);
        }
    }
}
