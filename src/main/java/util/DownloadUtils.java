package util;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import completion.CompletedWithHandler;
import completion.Failure;

import http.HttpConnection;
import http.HttpConnectionImpl;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import download.request.DownloadTask;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import results.ResultSupport;

import strings.StringDecoder;

import task.DownloadEngine;

import android.content.res.Resources;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadUtils {

    /**
     * Joins directory and file name and appends a fixed suffix.
     */
    public static String joinPath(String dir, String fileName) {
        return new StringBuilder().append(dir).append(File.separator).append(fileName).toString()
                + StringDecoder.decode("");
    }

    /**
     * Checks that a boolean is true.
     * <p>If not, throw an {@link IllegalArgumentException} exception.
     */
    public static void checkArgument(boolean test) {
        if (!test) { throw new IllegalArgumentException(); }
    }

    /**
     * Checks that the given object is not null.
     * @param continuation the object to check
     */
    public static final void checkNotNull(Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, StringDecoder.decode(""));
    }

    public static String toLowerCaseOrEmpty(String s) {
        return s != null ? s.toLowerCase(Locale.ENGLISH) : "";
    }
    public static String trimLowerCase(String s) {
        return toLowerCaseOrEmpty(s).trim();
    }

    /**
     * Reads fully; an end of input yields false when allowed.
     */
    public static boolean readFully(
            ExtractorInput input, byte[] target, int offset, int length, boolean allowEof)
            throws IOException {
        try {
            return input.readFully(target, offset, length, allowEof);
        } catch (EOFException e) {
            if (!allowEof) {
                throw e;
            }
            return false;
        }
    }

    /**
     * Reads until length bytes are read or the input ends; returns the count read.
     */
    public static int readUpTo(ExtractorInput input, byte[] target, int offset, int length)
            throws IOException {
        int totalRead = 0;
        while (totalRead < length) {
            int read =
                    input.read(
                            target,
                            offset + totalRead,
                            length - totalRead);
            if (read == -1) {
                break;
            }
            totalRead += read;
        }
        return totalRead;
    }

    /**
     * Adds to the counter, saturating at Long.MAX_VALUE; returns the previous value.
     */
    public static long addClamped(AtomicLong counter, long delta) {
        while (true) {
            long prev = counter.get();
            if (prev == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = prev + delta;
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
            if (counter.compareAndSet(prev, next)) {
                return prev;
            }
        }
    }

    /**
     * Subtracts from the counter, reporting and clamping negative results to 0; returns the new value.
     */
    public static long subtractClamped(AtomicLong counter, long delta) {
        while (true) {
            long prev = counter.get();
            if (prev == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = prev - delta;
            if (next < 0) {
                RxJavaPlugins.onError(new IllegalStateException(new StringBuilder().append("").append(next).toString()));

                next = 0;
            }
            if (counter.compareAndSet(prev, next)) {
                return next;
            }
        }
    }

    /**
     * Renames a file, replacing the destination; the source is deleted in any case.
     */
    public static void renameFile(String oldPath, String newPath) throws IOException {
        File source = new File(oldPath);
        try {
            File dest = new File(newPath);

            if (dest.exists()) {
                if (!dest.delete()) {
                    throw new IOException(StringDecoder.decode(""));
                }
            }

            if (!source.renameTo(dest)) {
                throw new IOException(StringDecoder.decode(""));
            }
        } finally {
            if (source.exists()) {
                //noinspection ResultOfMethodCallIgnored
                source.delete();
            }
        }
    }

    /**
     * Converts density-independent pixels to pixel integers.
     */
    public static final int dpToPx(float dp) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, StringDecoder.decode(""));
        return (int) (system.getDisplayMetrics().density * dp);
    }

    /**
     * Following redirects up to 10 times.
     */
    public static HttpConnection followRedirects(HttpConnection conn, DownloadTask task) throws IOException, IllegalAccessException {
        HttpConnectionImpl connImpl = (HttpConnectionImpl) conn;
        HttpConnection httpConnection = connImpl;
        int responseCode = connImpl.getResponseCode();
        String locationHeaderValue = connImpl.connection.getHeaderField(StringDecoder.decode(""));
        int redirections = 0;

        while (true) {
            boolean isRedirect = true;
            if (!(responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 300 || responseCode == 307 || responseCode == 308)) {
                isRedirect = false;
            }
            if (!isRedirect) {
                return httpConnection;
            }
            if (locationHeaderValue != null) {
                if (redirections >= 10) {
                    throw new IllegalAccessException(StringDecoder.decode(""));
                }
                task.url = locationHeaderValue;
                httpConnection = DownloadEngine.instance.newConnection();
                HttpConnectionImpl redirected = (HttpConnectionImpl) httpConnection;
                redirected.connect(task);
                int redirectCode = redirected.getResponseCode();
                locationHeaderValue = redirected.connection.getHeaderField(StringDecoder.decode(""));
                responseCode = redirectCode;
                redirections++;
            } else {
                throw new IllegalAccessException(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Joins directory and file name into a full path.
     */
    public static String joinWithSeparator(String s, String s2) {
        return new StringBuilder().append(s).append(File.separator).append(s2).toString();
    }

    /**
     * Turns a {@link Failure} state into a failure result; other values pass through.
     */
    public static final <T> Object toResult(Object state, Continuation<? super T> continuation) {
        return state instanceof Failure ? ResultKt.createFailure(((Failure) state).cause) : state;
    }

    /**
     * Turns a result into a completion state: a failure becomes {@link Failure},
     * a success carries the handler when one is given.
     */
    public static final <T> Object toState(Object result, Function1<? super Throwable, Unit> handler) {
        Throwable e = ResultSupport.exceptionOrNull(result);
        if (e == null) {
            if (handler != null) {
                result = new CompletedWithHandler(result, handler);
            }
        } else {
            result = new Failure(e, false, 2);
        }
        return result;
    }
}
