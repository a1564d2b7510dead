/*
 * Callable that fetches the first result of a query through its native find-first call and returns
 * it, or returns the null that call gives back.
 */
package app.objectbox.query;

import io.objectbox.query.EagerRelation;
import io.objectbox.query.Query;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class QueryFindFirstTask implements Callable {
    public QueryFindFirstTask(Query query) {
        this.query = query;
    }

    @Override
    public final Object call() {
        Object result = this.query.nativeFindFirst(this.query.w, this.query.c());
        List relations = this.query.s;
        // The relation loop runs only when the query lists relations and a result was found. With
        // no relations or no match, the result is returned directly.
        if(relations != null && result != null) {
            for(EagerRelation relation : (List<EagerRelation>) relations) {
                if(this.query.s != null) {
                    // Resolving an eager relation ends in a NullPointerException
                    Objects.requireNonNull(relation);
                    throw null;
                }
            }
        }

        return result;
    }

    public final Query query;
}
