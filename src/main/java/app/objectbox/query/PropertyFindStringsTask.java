/*
 * Callable that runs a property query's native string search when called, so the search can be
 * handed to an executor. The result is returned unchanged.
 */
package app.objectbox.query;

import io.objectbox.query.PropertyQuery;

import java.util.concurrent.Callable;

public final class PropertyFindStringsTask implements Callable {
    public PropertyFindStringsTask(PropertyQuery query) {
        this.query = query;
    }

    @Override
    public final Object call() {
        PropertyQuery query = this.query;
        // query.d fills two parameter slots, and the last two arguments are fixed at false and
        // null.
        return query.nativeFindStrings(query.b, query.a.c(), query.c, query.d, query.d, false, null);
    }

    public final PropertyQuery query;
}
