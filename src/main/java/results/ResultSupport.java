/*
 * Gets a Kotlin Result's failure by letting throwOnFailure throw the stored exception and catching
 * it. A successful value returns null.
 */
package results;

import kotlin.ResultKt;

/** Reads the failure out of a Kotlin Result value (Result.exceptionOrNull has no Java-callable name). */
public final class ResultSupport {

    public static Throwable exceptionOrNull(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            return null;
        } catch (Throwable e) {
            return e;
        }
    }
}
