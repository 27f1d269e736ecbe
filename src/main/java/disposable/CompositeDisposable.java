/*
 * Thread-safe container that tracks Disposables and releases them in bulk. The volatile disposed
 * flag allows fast checks outside the lock, and each check is repeated inside synchronized(this)
 * before any state changes. dispose() and clear() both detach the lazily created set under the
 * lock and then dispose its members outside it. dispose() also marks the container closed, so
 * later add calls dispose their argument and return false. disposeAll keeps going past failures
 * and throws the collected errors at the end.
 */
package disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;
import strings.StringDecoder;

/**
 * An {@link disposable.Disposable} container that allows adding and removing {@link disposable.Disposable}s
 * while providing a thread-safe {@link disposable.CompositeDisposable#dispose()} operation followed by
 * rejecting further addition of disposables to it.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Once set to true it is never reset. clear() leaves it false.
     */
    public volatile    boolean                   disposed;
    /**
     * Set is lazily created
     */
    public OpenHashSet<Disposable> resources;

    @Override
    public boolean add(Disposable disposable) {
        StringDecoder.decode("");
        // The check is done twice: the unlocked check skips locking once the container is closed,
        // and the locked check catches a dispose() that ran in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is disposed. The argument is disposed immediately
        // instead of being stored.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // The disposable is disposed only if delete actually found and removed it.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {

        // A null argument throws a NullPointerException before any state is checked.
        Objects.requireNonNull(disposable, StringDecoder.decode(""));
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }
            // A disposable that is not in the set, or was already deleted, gives false and changes
            // nothing.
            if (!set.remove(disposable)) {
                return false;
            }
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
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The set is taken and cleared under the lock, so only one caller ever gets it. The
            // members are disposed after the lock is released, so their dispose code runs without
            // blocking other threads that use this container.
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
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // Unlike dispose(), this does not set disposed, so later add calls create a new set.
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    public void disposeAll(OpenHashSet<Disposable> set) {
        // Nothing was added, or the resources were already released.
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;
        // keys() returns the hash table's backing array. The instanceof check skips its empty null
        // slots.
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                Disposable d = (Disposable)o;
                try {
                    d.dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown immediately. Other errors are collected so every
                    // remaining Disposable still gets disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single error is rethrown through wrapOrThrow, which throws Errors as they are and
            // wraps checked exceptions. Two or more errors are thrown together as a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
