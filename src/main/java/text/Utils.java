package text;

import codec.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class Utils {
    // Adds the suppressed throwable to the exception, unless both are the same.
    public static final void addSuppressed(Throwable exception,Throwable suppressed){
        if (exception != suppressed) {
            exception.addSuppressed(suppressed);
        }
    }
    // Runs block in a new scope that waits for its children, undispatched; returns its result or the suspension marker.
    public static final <T,R> Object startUndispatchedOrReturn(Continuation<? super T> coroutine, R r, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        return CoroutineScopeKt.coroutineScope(block, coroutine);
    }
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
    public static final void checkBounds(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(size);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(offset);
            throw new ArrayIndexOutOfBoundsException(stringBuilder.append(StringDecoder.decode("")).append(byteCount).toString());
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
