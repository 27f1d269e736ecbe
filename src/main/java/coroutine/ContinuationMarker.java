/*
 * Declares an empty generic interface that requires no methods from implementers.
 */
package coroutine;

public interface ContinuationMarker<R> {
}
