/*
 * Stores a failure's cause and a mutable handled flag.
 */
package completion;

/** A job's completion state after it failed: the cause, and whether it was already handled. */
public class Failure {
    public final Throwable cause;
    public boolean handled;

    public Failure(Throwable cause, boolean handled, int defaultsMask) {
        this.cause = cause;
        // Bit 2 of defaultsMask forces handled to false. For example, a mask of 2 or 3 gives
        // false, while a mask of 0 keeps the value passed in.
        this.handled = (defaultsMask & 2) == 0 && handled;
    }
}
