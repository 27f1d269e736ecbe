package app.gl.registry;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.click.ConfigKeys;

/**
 * Registry holding the built-in GL filters.
 */
public final class FilterRegistry {

    public static final Scheduler firstFilter;
    public static final Scheduler secondFilter;

    static {
        ConfigKeys.applyCipher("");
        try {
            Objects.requireNonNull(FilterHolderD.instance,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        ConfigKeys.applyCipher("");
        Scheduler first;
        try {
            first = FilterHolderA.instance;
            Objects.requireNonNull(first,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        firstFilter = first;
        ConfigKeys.applyCipher("");
        Scheduler second;
        try {
            second = FilterHolderB.instance;
            Objects.requireNonNull(second,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        secondFilter = second;
        // Reading the catalog makes sure it is initialised together with the registry.
        Scheduler catalog = Schedulers.trampoline();
        Scheduler sameCatalog = Schedulers.trampoline();
        ConfigKeys.applyCipher("");
        try {
            Objects.requireNonNull(FilterHolderC.instance,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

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
