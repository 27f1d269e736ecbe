package disposable;

import errors.ErrorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import exceptions.CompositeException;
import resources.DisposableResource;
import app.click.ConfigKeys;
import util.ExceptionWrapper;
import util.LinearProbingSet;

/**
 * An {@link disposable.Disposable} container that allows adding and removing {@link disposable.Disposable}s
 * while providing a thread-safe {@link disposable.CompositeDisposable#dispose()} operation followed by
 * rejecting further addition of disposables to it.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    public volatile    boolean                   disposed;
    /**
     * Set is lazily created
     */
    public LinearProbingSet<Disposable> resources;

    @Override
    public boolean add(Disposable disposable) {
        ConfigKeys.applyCipher("");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinearProbingSet<Disposable> set = resources;
                    if (set == null) {
                        set = new LinearProbingSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            ((DisposableResource) disposable).dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {

        Objects.requireNonNull(disposable, ConfigKeys.applyCipher(""));
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinearProbingSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }
            // Linear probing lookup of the slot holding the disposable
            Object[] keys = set.keys;
            int mask = set.mask;
            int pos = LinearProbingSet.mix(disposable.hashCode()) & mask;
            Object curr = keys[pos];
            if (curr == null) {
                return false;
            }
            if (!curr.equals(disposable)) {
                do {
                    pos = pos + 1 & mask;
                    curr = keys[pos];
                    if (curr == null) {
                        return false;
                    }
                } while (!curr.equals(disposable));
            }
            set.removeEntry(pos, keys, mask);
        }
        return true;
    }

    /**
     * Disposes all Disposables in the set.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        LinearProbingSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    /**
     * Removes and disposes all Disposables from this container, but leaves
     * this container open for later additions.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        LinearProbingSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    public void disposeAll(LinearProbingSet<Disposable> set) {
        // Nothing was added, or the resources were already released.
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;
        for (Object o : set.keys) {
            if (o instanceof Disposable) {
                Disposable d = (Disposable)o;
                try {
                    d.dispose();
                } catch (Throwable ex) {
                    ErrorUtils.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionWrapper.wrap(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
