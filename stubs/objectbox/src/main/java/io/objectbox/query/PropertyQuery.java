// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.query;

import io.objectbox.Property;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** One property's values over a query's results, nulls left out. */
public class PropertyQuery {
    private final Query<?> query;
    private final Property<?> property;
    private boolean distinct;

    PropertyQuery(Query<?> query, Property<?> property) {
        this.query = query;
        this.property = property;
    }

    public PropertyQuery distinct() {
        distinct = true;
        return this;
    }

    public String[] findStrings() {
        List<String> values = new ArrayList<>();
        for (Object entity : query.find()) {
            Object value = QueryBuilder.valueOf(property, entity);
            if (value != null) {
                values.add(value.toString());
            }
        }
        if (distinct) {
            values = new ArrayList<>(new LinkedHashSet<>(values));
        }
        return values.toArray(new String[0]);
    }
}
