/*
 * Pairs a successful result with the function to call if it is cancelled. Both fields are final
 * and set once in the constructor.
 */
package completion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A successful completion state that carries the handler to call if the result is cancelled. */
public final class CompletedWithHandler {
    public final Object result;
    /**
     * A Kotlin Function1 that receives the cancellation cause and returns Unit.
     */
    public final Function1<? super Throwable, Unit> onCancellation;

    public CompletedWithHandler(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
