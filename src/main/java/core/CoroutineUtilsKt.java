/*
 * Static helpers covering a cached string lookup, coroutine creation and start, integer range
 * utilities, list builders and text formatting. getCachedString reads and fills the static fields
 * of StringCache and registers a ChangeObserver on the content resolver at most once while that
 * field stays null. startCoroutine builds the continuation with createCoroutine, passes it through
 * intercepted and resumes it with Unit, so the block first runs on the interceptor.
 * continuationToString relies on identityHex for its address part. The remaining methods are
 * independent of one another.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import strings.StringDecoder;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;

import results.ResultSupport;

import cache.ChangeObserver;
import cache.StringCache;

import util.MiscUtils;

public class CoroutineUtilsKt {

    // Returns the cached value; on a miss it loads it and registers a change observer once.
    public static String getCachedString(Context appContext) {
        StringCache stringCache = StringCache.getInstance(appContext);
        Objects.requireNonNull(stringCache);
        boolean supported = StringCache.supported;
        String value = null;
        // When StringCache.supported is false the method skips loading and returns null.
        if (supported) {
            value = StringCache.cachedValue;
            if (value == null) {
                // cachedValue is read again after load, so a value that load stores there is what
                // the caller gets.
                stringCache.load(0, null);
                // The observer field is checked first, so later cache misses do not register a
                // duplicate observer.
                if (StringCache.observer == null) {
                    Context context = StringCache.appContext;
                    StringCache.observer = new ChangeObserver(StringCache.instance, 0, null);
                    // The true argument also delivers changes under child paths of the URI to the
                    // observer.
                    context.getContentResolver()
                            .registerContentObserver(Uri.parse(StringDecoder.decode("")),
                            true, StringCache.observer);
                }
                value = StringCache.cachedValue;
            }
        }
        return value;
    }

    // Wraps block into a one-shot continuation that invokes it with receiver and completes into consumer.
    public static <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> consumer) {
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(consumer, StringDecoder.decode(""));
        StringDecoder.decode("");
        // The returned continuation does not run block until it is resumed.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, consumer);
    }

    /**
     * Step -1 counts down inclusively, for example (5, 2) gives 5, 4, 3, 2, and a start below the
     * end gives an empty progression.
     */
    public static IntProgression intProgressionDown(int start,int end){
        return IntProgression.Companion.fromClosedRange(start,end,-1);
    }

    /**
     * Input order is kept and nulls are dropped, so (a, null, b) gives [a, b]; an empty argument
     * array gives an empty ArrayList.
     */
    public static <T> List<T> listOfNotNull(T... element){
        StringDecoder.decode("");
        StringDecoder.decode("");
        ArrayList<T> result = new ArrayList<>();
        StringDecoder.decode("");
        StringDecoder.decode("");
        int index = 0;
        int length = element.length;
        while(index < length) {
            T item = element[index];
            if(item != null) {
                result.add(item);
            }
            ++index;
        }

        return result;
    }

    /**
     * A throwable raised while creating the coroutine or during its first run up to suspension is
     * delivered to completion as a failure result instead of escaping to the caller.
     */
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion, Function1 onCancellation,int param){
        try {
            intercepted(createCoroutine(block, receiver, completion)).resumeWith(Unit.INSTANCE);
        }catch (Throwable e){
            completion.resumeWith(MiscUtils.createFailure(e));
        }
    }


    /**
     * The first element and the last element are kept, and newStep takes the sign of the old step,
     * so 10 downTo 1 with newStep 3 becomes fromClosedRange(10, 1, -3), which gives 10, 7, 4, 1. A
     * newStep of zero or less throws.
     */
    public static IntProgression withStep(IntProgression update, int newStep) {
        Intrinsics.checkNotNullParameter(update, StringDecoder.decode(""));
        boolean positive = newStep > 0;
        Integer value = newStep;
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        if (!positive) {
            String message = StringDecoder.decode("") + value + '.';
            throw new IllegalArgumentException(message);
        } else {
            int start = update.getFirst();
            int end = update.getLast();
            return IntProgression.Companion.fromClosedRange(start, end, update.getStep() > 0 ? newStep : -newStep);
        }
    }

    /**
     * Clamps into the closed interval, for example value 15 with bounds 0 and 10 gives 10; bounds
     * with min above max throw instead.
     */
    public static int coerceIntIn(int value,int min,int max){
        String message;
        if(min > max) {
            message = StringDecoder.decode("") + max + StringDecoder.decode("") + min + '.';
            throw new IllegalArgumentException(message);
        } else {
            return value < min ? min : (value > max ? max : value);
        }
    }

    /**
     * Gives a half-open range, so (0, 5) is 0..4; a to of Integer.MIN_VALUE yields the empty
     * range, because to - 1 would wrap around to Integer.MAX_VALUE.
     */
    public static IntRange intUntil(int from,int to){
        if (to <= Integer.MIN_VALUE) {
            IntRange.Companion companion = IntRange.Companion;
            return companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    /**
     * Comparisons with NaN are false, so when either argument is NaN the first argument is
     * returned.
     */
    public static float maxFloat(float m,float a){
        return m < a ? a : m;
    }

    public static float minFloat(float m,float a){
        return m > a ? a : m;
    }

    public static String simpleNameOf(Object obj){
        return obj.getClass().getSimpleName();
    }

    /**
     * Uses the identity hash, not any overridden hashCode, so two equal objects still print
     * different values.
     */
    public static String identityHex(Object object){
        return Integer.toHexString(System.identityHashCode(object));
    }

    /**
     * The branches are tried in order: transform wins when given, then CharSequence, then
     * Character as a single char, and otherwise String.valueOf, which turns null into "null".
     */
    public static <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        StringDecoder.decode("");
        CharSequence sequence;
        if(transform != null) {
            sequence = (CharSequence)transform.invoke(element);
            appendable.append(sequence);
        } else if (element != null ? element instanceof CharSequence : false) {
            sequence = (CharSequence) element;
            appendable.append(sequence);
        } else if (element instanceof Character) {
            appendable.append((char)((Character)element));
        } else {
            sequence = String.valueOf(element);
            appendable.append(sequence);
        }
    }

    /**
     * Encodes as UTF-8, so a character outside ASCII such as "é" becomes two bytes.
     */
    public static byte[] toByteArray(String text) {
        StringDecoder.decode("");
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
        return bytes;
    }

    /**
     * Collections.singletonList returns an immutable one-element list, which may hold null.
     */
    public static <T> List<T> listOf(T element){
        List<T> listT = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(listT, StringDecoder.decode(""));
        return listT;
    }

    // Returns the intercepted form of the continuation when it provides one.
    public static <T> Continuation<T> intercepted(Continuation<? super T> uCont){
        Intrinsics.checkNotNullParameter(uCont, StringDecoder.decode(""));
        return IntrinsicsKt.intercepted(uCont);
    }


    /**
     * An empty array gives the shared empty list, and a non-empty array is wrapped by a list view
     * backed by that array, so writes to the array show through the list.
     */
    public static <T> List<T> listOf(T... element){
        Intrinsics.checkNotNullParameter(element, StringDecoder.decode(""));
        List result;
        if(element.length > 0) {
            result = ArraysKt.asList(element);
        } else {
            result = CollectionsKt.emptyList();
        }

        return result;
    }

    /**
     * An empty list gives -1.
     */
    public static <T> int getLastIndex(List<? extends T> list){
        StringDecoder.decode("");
        return list.size() - 1;
    }


    /**
     * Always throws an ArithmeticException and never returns.
     */
    public static void throwOverflow() {
        throw new ArithmeticException(StringDecoder.decode(""));
    }

    /**
     * Lists of size zero or one are replaced by immutable lists; larger lists come back as the
     * same instance, so later changes to items show through.
     */
    public static <T> List<T> toSafeList(List<? extends T> items) {
        StringDecoder.decode("");
        switch(items.size()) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return listOf(items.get(0));
            default:return (List<T>) items;
        }
    }


    /**
     * Builds the text as toString@identityHex; if the continuation's toString throws, the caught
     * failure switches the output to the class name plus the identity hash.
     */
    public static String continuationToString(Continuation<?> continuation) {
        String text;
        {
            Object result;
            try {
                StringBuilder builder = new StringBuilder();
                builder.append(continuation).append('@').append(identityHex(continuation));
                result = builder.toString();
            } catch (Throwable e) {
                result = MiscUtils.createFailure(e);
            }
            text = (ResultSupport.exceptionOrNull(result) != null ? continuation.getClass().getName() + '@' + identityHex(continuation) : result).toString();
        }

        return text;
    }

    /**
     * XOR folds the high 32 bits into the low ones before the cast drops the top half; for example
     * (1L << 32) | 1 gives 0.
     */
    public static int hashLong(long j) {
        return (int)(j ^ j >>> 32);
    }
}
