package disposable;

/**
 * A resource that can be released by disposing it.
 */
public interface Disposable {

    void dispose();
}
