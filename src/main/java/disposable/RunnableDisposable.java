package disposable;

import java.util.concurrent.atomic.AtomicReference;

import strings.StringDecoder;

/**
 * Wraps a Runnable into a Disposable.
 */
public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    /**
     * Constructs a RunnableDisposable with the given initial runnable.
     * @param run the initial runnable
     */
    public RunnableDisposable(Runnable run) {
        super(run);
        StringDecoder.decode("");
    }


    @Override
    public final void dispose() {
        if (get() != null) {
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + (this.get() == null) + StringDecoder.decode("") + this.get() + StringDecoder.decode("");
    }
}
