/*
 * Callable that runs a query's native find over a window set by the offset and limit stored at
 * construction. It then passes the list to the query's i before returning it.
 */
package app.objectbox.query;

import io.objectbox.query.Query;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryFindRangeTask implements Callable {
    public QueryFindRangeTask(Query query, long offset, long limit) {
        this.query = query;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object call() throws Exception {
        Query query = this.query;
        // offset and limit are forwarded unchanged, and no filtering or sorting is applied here,
        // unlike the find-all task.
        List result = query.nativeFind(query.w, query.c(), this.offset, this.limit);
        this.query.i(result);
        return result;
    }

    public final Query query;
    public final long limit;
    public final long offset;
}
