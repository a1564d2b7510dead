/*
 * Callable that runs a query's native find, filters the list, passes it to the query's i,
 * optionally sorts it, and returns the same list object it fetched.
 */
package app.objectbox.query;

import io.objectbox.query.Query;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryFindAllTask implements Callable {
    public QueryFindAllTask(Query query) {
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // Offset and limit are both passed as 0 here, unlike the range task, which forwards values
        // from its caller.
        List result = this.query.nativeFind(this.query.w, this.query.c(), 0L, 0L);
        if(this.query.t != null) {
            // Filtering through Iterator.remove avoids the ConcurrentModificationException that
            // removing inside a for-each would raise. Items for which t.a returns false are
            // dropped, so [x, y, z] with y rejected becomes [x, z].
            Iterator iterator = result.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                if(!this.query.t.a(item)) {
                    iterator.remove();
                }
            }
        }

        // i receives the already filtered list and runs before the sort, so it never sees rejected
        // items.
        this.query.i(result);
        Comparator comparator = this.query.u;
        if(comparator != null) {
            // Collections.sort is stable, so items the comparator ranks equal keep the order the
            // native find gave them.
            Collections.sort(result, comparator);
        }

        return result;
    }

    public final Query query;
}
