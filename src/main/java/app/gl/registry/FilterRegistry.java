package app.gl.registry;

import java.util.Objects;

import errors.ExceptionWrapper;

import glcore.GlFilter;

import gleffects.BlendFilter;
import gleffects.ColorFilter;
import gleffects.FilterCatalog;
import gleffects.PassThroughFilter;
import gleffects.ToneFilter;
import strings.StringDecoder;

/**
 * Registry holding the built-in GL filters.
 */
public final class FilterRegistry {

    public static final GlFilter firstFilter;
    public static final GlFilter secondFilter;

    static {
        StringDecoder.decode("");
        try {
            Objects.requireNonNull(FilterHolderD.instance,
                    StringDecoder.decode(""));
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
        StringDecoder.decode("");
        GlFilter first;
        try {
            first = FilterHolderA.instance;
            Objects.requireNonNull(first,
                    StringDecoder.decode(""));
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
        firstFilter = first;
        StringDecoder.decode("");
        GlFilter second;
        try {
            second = FilterHolderB.instance;
            Objects.requireNonNull(second,
                    StringDecoder.decode(""));
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
        secondFilter = second;
        // Reading the catalog makes sure it is initialised together with the registry.
        FilterCatalog catalog = FilterCatalog.INSTANCE;
        FilterCatalog sameCatalog = FilterCatalog.INSTANCE;
        StringDecoder.decode("");
        try {
            Objects.requireNonNull(FilterHolderC.instance,
                    StringDecoder.decode(""));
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
