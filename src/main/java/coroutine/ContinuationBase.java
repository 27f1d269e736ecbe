/*
 * Declares a generic interface with no methods, so implementers take on nothing.
 */
package coroutine;

public interface ContinuationBase<R> {

}
