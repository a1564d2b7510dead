/*
 * Data observer that ignores the value it receives. On every notification it calls the publisher's
 * d with the publisher's own u field.
 */
package app.objectbox.query;

import io.objectbox.query.QueryPublisher;
import io.objectbox.reactive.DataObserver;

public final class QueryPublisherObserver implements DataObserver {
    public QueryPublisherObserver(QueryPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void b(Object it) {
        this.publisher.d(this.publisher.u);
    }

    public final QueryPublisher publisher;
}
