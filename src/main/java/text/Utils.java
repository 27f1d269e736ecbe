package text;

import app.click.ConfigKeys;

import continuations.ContinuationHandle;

import coroutines.ScopedTask;

import functions.BinaryFunction;

import intrinsics.CoroutineMarkers;

import java.lang.reflect.Method;

import jobstate.FailedState;
import jobstate.JobStates;

import messages.Messages;

import platform.ReflectivePlatform;

public class Utils {
    // Adds the suppressed throwable through the cached reflective method, if there is one.
    public static final void addSuppressed(Throwable exception,Throwable suppressed){
        if (exception != suppressed) {
            Method method = ReflectivePlatform.MethodCache.addSuppressed;
            if (method != null) {
                try {
                    method.invoke(exception, suppressed);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }
        }
    }
    public static final <T,R> Object startUndispatchedOrReturn(ScopedTask<? super T> coroutine, R r, BinaryFunction<? super R, ? super ContinuationHandle<? super T>, ?> block) throws Throwable {
        Object invoke;
        coroutine.initParentJob();
        try {
            invoke = block.invoke(r, coroutine);
        } catch (Throwable th) {
            invoke = new FailedState(th, false, 2);
        }
        Object suspended = CoroutineMarkers.SUSPENDED;
        if (invoke == suspended) {
            return suspended;
        }
        Object obj = invoke;
        Object state = coroutine.makeCompletingOnce(obj);
        if (state == JobStates.COMPLETING_WAITING_CHILDREN){
            return suspended;
        }else if(state instanceof FailedState){
            throw ((FailedState) state).cause;
        }else {
            return JobStates.unboxState(state);
        }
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
            stringBuilder.append(ConfigKeys.applyCipher(""));
            stringBuilder.append(size);
            stringBuilder.append(ConfigKeys.applyCipher(""));
            stringBuilder.append(offset);
            throw new ArrayIndexOutOfBoundsException(Messages.appendAndBuild(ConfigKeys.applyCipher(""), stringBuilder, byteCount));
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
