package app.gl.registry;

import java.util.Objects;

import errors.ExceptionWrapper;

import glcore.GlFilter;

import gleffects.BlendFilter;
import gleffects.ColorFilter;
import gleffects.FilterCatalog;
import gleffects.PassThroughFilter;
import gleffects.ToneFilter;
import app.click.ConfigKeys;

/**
 * Registry holding the built-in GL filters.
 */
public final class FilterRegistry {

    public static final GlFilter firstFilter;
    public static final GlFilter secondFilter;

    static {
        ConfigKeys.applyCipher("");
        try {
            Objects.requireNonNull(FilterHolderD.instance,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
        ConfigKeys.applyCipher("");
        GlFilter first;
        try {
            first = FilterHolderA.instance;
            Objects.requireNonNull(first,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
        firstFilter = first;
        ConfigKeys.applyCipher("");
        GlFilter second;
        try {
            second = FilterHolderB.instance;
            Objects.requireNonNull(second,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
        secondFilter = second;
        // Reading the catalog makes sure it is initialised together with the registry.
        FilterCatalog catalog = FilterCatalog.INSTANCE;
        FilterCatalog sameCatalog = FilterCatalog.INSTANCE;
        ConfigKeys.applyCipher("");
        try {
            Objects.requireNonNull(FilterHolderC.instance,
                    ConfigKeys.applyCipher(""));
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
    }

    public static final class FilterHolderD {
        public static final GlFilter instance = new PassThroughFilter();
    }

    public static final class FilterHolderC {
        public static final GlFilter instance = new BlendFilter();
    }

    public static final class FilterHolderB {
        public static final GlFilter instance = new ColorFilter();
    }

    public static final class FilterHolderA {
        public static final GlFilter instance = new ToneFilter();
    }
}
