/*
 * Exposes two shared static instances: EMPTY of this class and DEFAULT of its nested class, which
 * implements the empty ContinuationBase interface.
 */
package coroutine;

public class EmptyContinuation<R> implements ContinuationMarker<R> {

    public static final EmptyContinuation<?> EMPTY = new EmptyContinuation<>();
    public static final ContinuationBase<?> DEFAULT = new DefaultContinuation<>();

    public static class DefaultContinuation<R> implements ContinuationBase<R> {

    }
}
