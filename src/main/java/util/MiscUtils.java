package util;

import identity.IdSupport;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Spannable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.util.ParsableByteArray;

import strings.StringDecoder;

import app.click.ConfigKeys;

import idservice.IdServiceClient;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class MiscUtils {

    // Marker for an unknown time
    private static final long TIME_UNSET = -9223372036854775807L;

    // Binds to the identifier service if needed and queries an id; blocks, so it must not run on the main thread
    public static String queryServiceId(Context ctx) {
        if (!IdSupport.available) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        IdServiceClient client = IdServiceClient.Holder.INSTANCE;
        Context applicationContext = ctx.getApplicationContext();
        String str = StringDecoder.decode("");
        String str2;
        synchronized (client) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                if (client.service == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
                    intent.setAction(StringDecoder.decode(""));
                    if (applicationContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
                        synchronized (client.lock) {
                            try {
                                client.lock.wait(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                    if (client.service != null) {
                        try {
                            str2 = client.queryId(applicationContext, str);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            str2 = "";
                        }
                    } else {
                        str2 = "";
                    }
                } else {
                    try {
                        str2 = client.queryId(applicationContext, str);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        str2 = "";
                    }
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        }
        return str2;
    }

    // Starts block as a new coroutine in the scope; mask bit 1 defaults the context, bit 2 the start mode
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart coroutineStart;
        if ((mask & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        } else {
            coroutineStart = start;
        }
        return BuildersKt.launch(scope, context, coroutineStart, block);
    }

    public static final int growCapacity(int n) {
        return n >= 0
                ? n < 3 ? n + 1 : n < 1073741824 ? (int) ((float) n / 0.75F + 1.0F) : Integer.MAX_VALUE
                : n;
    }

    public static final <T, V> Map<T, V> toSingletonMap(Map<? extends T, ? extends V> singleEntryMap) {
        StringDecoder.decode("");
        Map.Entry entry = (Map.Entry) singleEntryMap.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singleton, StringDecoder.decode(""));
        return singleton;
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, StringDecoder.decode(""));
        return ResultKt.createFailure(exception);
    }

    public static final void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // Maps primitive classes to their boxed counterparts
    public final static <T> Class<T> toBoxedClass(KClass<T> kotlinClass) {
        Intrinsics.checkNotNullParameter(kotlinClass, StringDecoder.decode(""));
        Class jClass = ((ClassBasedDeclarationContainer) kotlinClass).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Double.class;
                }
                break;
            case 104431:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Integer.class;
                }
                break;
            case 3039496:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Byte.class;
                }
                break;
            case 3052374:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Character.class;
                }
                break;
            case 3327612:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Long.class;
                }
                break;
            case 3625364:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Void.class;
                }
                break;
            case 64711720:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Boolean.class;
                }
                break;
            case 97526364:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Float.class;
                }
                break;
            case 109413500:
                if (name.equals(StringDecoder.decode(""))) {
                    jClass = Short.class;
                }
                break;
            default:
                break;
        }
        return jClass;
    }

    public static final <T> Object withContext(CoroutineContext contextArg, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> completion) {
        return BuildersKt.withContext(contextArg, block, completion);
    }

    public static String findFirstMatch(String html) {
        String regex = ConfigKeys.decode("");
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(html);

        if (matcher.find()) {
            return matcher.group(); // returns the first match
        } else {
            return ""; // no match found
        }
    }

    public static String resolveRedirect(String url){
        try {
            URL newUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) newUrl.openConnection();
            connection.setRequestProperty(ConfigKeys.decode(""), ConfigKeys.decode(""));
            connection.setInstanceFollowRedirects(false);
            String redirectedUrl = "";

            if (HttpURLConnection.HTTP_MOVED_TEMP == connection.getResponseCode()) {
                redirectedUrl = connection.getHeaderField(ConfigKeys.decode(""));
            }

            if (redirectedUrl != null && !redirectedUrl.equals("")) {
                url = redirectedUrl;
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return url;
    }

    public static RectF pointsToRect(float[] points) {
        RectF rect = new RectF(
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
        );
        for (int i = 1; i < points.length; i += 2) {
            float px = Math.round(points[i - 1] * 10) / 10.0F;
            float py = Math.round(points[i] * 10) / 10.0F;
            rect.left = Math.min(px, rect.left);
            rect.top = Math.min(py, rect.top);
            rect.right = Math.max(px, rect.right);
            rect.bottom = Math.max(py, rect.bottom);
        }
        rect.sort();
        return rect;
    }

    public static float[] getCenterPoint(RectF rect) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        return new float[]{centerX, centerY};
    }

    public static float[] rectToPoints(RectF rect) {
        float[] points = new float[8];
        points[0] = rect.left;
        points[1] = rect.top;
        points[2] = rect.right;
        points[3] = rect.top;
        points[4] = rect.right;
        points[5] = rect.bottom;
        points[6] = rect.left;
        points[7] = rect.bottom;
        return points;
    }

    public static float srgbToLinear(float s) {
        if (s <= 0.04045f) {
            return s / 12.92f;
        } else {
            return (float) Math.pow((s + 0.055f) / 1.055f, 2.4f);
        }
    }

    public static float linearToSrgb(float l) {
        if (l <= 0.0031308f) {
            return l * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(l, 1.0f / 2.4f) - 0.055f);
        }
    }

    public static int interpolateColor(float factor, int startColor, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }

        float startA = ((startColor >> 24) & 0xff) / 255.0f;
        float startR = srgbToLinear(((startColor >> 16) & 0xff) / 255.0f);
        float startG = srgbToLinear(((startColor >> 8) & 0xff) / 255.0f);
        float startB = srgbToLinear((startColor & 0xff) / 255.0f);

        float endA = ((endColor >> 24) & 0xff) / 255.0f;
        float endR = srgbToLinear(((endColor >> 16) & 0xff) / 255.0f);
        float endG = srgbToLinear(((endColor >> 8) & 0xff) / 255.0f);
        float endB = srgbToLinear((endColor & 0xff) / 255.0f);

        // Interpolate in linear space
        float a = startA + factor * (endA - startA);
        float r = startR + factor * (endR - startR);
        float g = startG + factor * (endG - startG);
        float b = startB + factor * (endB - startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        r = linearToSrgb(r) * 255.0f;
        g = linearToSrgb(g) * 255.0f;
        b = linearToSrgb(b) * 255.0f;

        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

    public static void setSpanUnique(Spannable spannable, Object span, int start, int end, int flag) {
        for (Object oldSpan : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(oldSpan) == start
                    && spannable.getSpanEnd(oldSpan) == end
                    && spannable.getSpanFlags(oldSpan) == flag) {
                spannable.removeSpan(oldSpan);
            }
        }
        spannable.setSpan(span, start, end, flag);
    }

    public static long readPcr(ParsableByteArray data, int packetStartPosition, int pid) {
        data.setPosition(packetStartPosition);
        if (data.bytesLeft() < 5) {
            return TIME_UNSET;
        }
        int headerInt = data.readInt();
        if ((headerInt & 0x800000) != 0 || ((headerInt & 0x1FFF00) >> 8) != pid) {
            // Transport packet is corrupted or has pid mismatch.
            return TIME_UNSET;
        }

        boolean adaptationFieldExists = (headerInt & 0x20) != 0;
        if (!adaptationFieldExists || data.readUnsignedByte() < 7 || data.bytesLeft() < 7) {
            return TIME_UNSET;
        }
        int flags = data.readUnsignedByte();
        boolean pcrFlagSet = (flags & 0x10) == 0x10;
        if (!pcrFlagSet) {
            return TIME_UNSET;
        }

        byte[] pcrBytes = new byte[6];
        System.arraycopy(data.getData(), data.getPosition(), pcrBytes, 0, 6);
        data.skipBytes(6);
        long pcr = ((long) pcrBytes[0] & 0xff) << 25
                | ((long) pcrBytes[1] & 0xff) << 17
                | ((long) pcrBytes[2] & 0xff) << 9
                | ((long) pcrBytes[3] & 0xff) << 1
                | ((long) pcrBytes[4] & 0xff) >> 7;
        return pcr;
    }

    public static boolean equalsIgnoreCaseAscii(CharSequence a, CharSequence b) {
        int length = a.length();
        if (a == b) return true;

        if (length != b.length()) return false;

        for (int i = 0; i < length; i++) {
            char c1 = a.charAt(i);
            char c2 = b.charAt(i);
            if (c1 == c2) continue;

            // Non-letters wrap around to large values and fail the range check
            char alphaIndex1 = (char) ((c1 | 0x20) - 'a');
            char alphaIndex2 = (char) ((c2 | 0x20) - 'a');

            if (alphaIndex1 >= 26 || alphaIndex1 != alphaIndex2) return false;
        }
        return true;
    }

    public static String toUpperCaseAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char first = s.charAt(i);
            if (first >= 'a' && first <= 'z') {
                // If we reach this point, then lower case letters exist.
                final char[] buffer = s.toCharArray();
                for (/* continue */; i < length; i++) {
                    final char ch = buffer[i];
                    if (ch >= 'a' && ch <= 'z') buffer[i] = (char) ((int) ch ^ 0x20);
                }
                return String.valueOf(buffer);
            }
        }
        return s;
    }

    public static String toLowerCaseAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char first = s.charAt(i);
            if (first >= 'A' && first <= 'Z') {
                // If we reach this point, then upper case letters exist.
                final char[] buffer = s.toCharArray();
                for (/* continue */; i < length; i++) {
                    final char ch = buffer[i];
                    if (ch >= 'A' && ch <= 'Z') buffer[i] = (char) ((int) ch ^ 0x20);
                }
                return String.valueOf(buffer);
            }
        }
        return s;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
