/*
 * Supplier shared through INSTANCE whose every get call builds a fresh Utf8Old.Cache, so callers
 * never share one cache object.
 */
package app.objectbox.flatbuffers;

import io.objectbox.flatbuffers.Utf8Old;

import java.util.function.Supplier;

public final class CacheFactory implements Supplier {
    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public final Object get() {
        return new Utf8Old.Cache();
    }

    public CacheFactory() {
    }
}
