package disposable;

/**
 * Represents a container for Disposables where disposables
 * are added/removed atomically as long as the container itself hasn't been disposed (respectively).
 */
public interface DisposableContainer {
    /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     * @param disposable the disposable to add
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable disposable);

    /**
     * Removes (but does not dispose) the given disposable if it is part of this
     * container.
     * @param disposable the disposable to delete, not null
     * @return true if the operation was successful
     */
    boolean delete(Disposable disposable);

    /**
     * Removes and disposes the given disposable if it is part of this
     * container.
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    boolean remove(Disposable disposable);
}
