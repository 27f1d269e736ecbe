/*
 * Holds RxJava schedulers: firstFilter is Schedulers.computation() and secondFilter is
 * Schedulers.io(). The static initializer touches four nested holder classes in turn. Each holder
 * creates its scheduler when the JVM first initializes it. Every result is null-checked, and any
 * failure is rethrown through ExceptionHelper.wrapOrThrow, so loading this class fails if a holder
 * yields null or throws.
 */
package app.gl.registry;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import strings.StringDecoder;

/**
 * Registry holding the built-in GL filters.
 */
public final class FilterRegistry {

    public static final Scheduler firstFilter;
    public static final Scheduler secondFilter;

    static {
        StringDecoder.decode("");
        try {
            // Touching FilterHolderD creates the single-thread scheduler, which is checked but not
            // kept here.
            Objects.requireNonNull(FilterHolderD.instance,
                    StringDecoder.decode(""));
        } catch (Throwable e) {
            // wrapOrThrow throws an Error directly and returns a RuntimeException for anything
            // else; the throw keeps the final fields definitely assigned on every path.
            throw ExceptionHelper.wrapOrThrow(e);
        }
        StringDecoder.decode("");
        Scheduler first;
        try {
            first = FilterHolderA.instance;
            Objects.requireNonNull(first,
                    StringDecoder.decode(""));
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        firstFilter = first;
        StringDecoder.decode("");
        Scheduler second;
        try {
            second = FilterHolderB.instance;
            Objects.requireNonNull(second,
                    StringDecoder.decode(""));
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        secondFilter = second;
        // Reading the catalog makes sure it is initialised together with the registry.
        Scheduler catalog = Schedulers.trampoline();
        Scheduler sameCatalog = Schedulers.trampoline();
        StringDecoder.decode("");
        try {
            Objects.requireNonNull(FilterHolderC.instance,
                    StringDecoder.decode(""));
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Each holder's field is set only when that nested class is first accessed, which here happens
     * from the registry's static block.
     */
    public static final class FilterHolderD {
        public static final Scheduler instance = Schedulers.single();
    }

    public static final class FilterHolderC {
        public static final Scheduler instance = Schedulers.newThread();
    }

    public static final class FilterHolderB {
        public static final Scheduler instance = Schedulers.io();
    }

    public static final class FilterHolderA {
        public static final Scheduler instance = Schedulers.computation();
    }
}
