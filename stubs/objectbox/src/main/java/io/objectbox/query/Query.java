// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.exception.DbException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Runs its conditions over the box's objects at each call, so it sees later puts and removes. */
public class Query<T> implements Closeable {
    private final Box<T> box;
    private final List<Predicate<T>> conditions;
    private final Comparator<T> order;

    Query(Box<T> box, List<Predicate<T>> conditions, Comparator<T> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.stored()) {
            boolean matches = true;
            for (Predicate<T> condition : conditions) {
                if (!condition.test(entity)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                result.add(entity);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        for (T entity : result) {
            box.reloadToMany(entity);
        }
        return result;
    }

    public List<T> find(long offset, long limit) {
        List<T> all = find();
        int from = (int) Math.min(offset, all.size());
        int to = limit == 0 ? all.size() : (int) Math.min(from + limit, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public T findUnique() {
        List<T> found = find();
        // ObjectBox reports this case with NonUniqueResultException, a subclass of DbException.
        // This stub throws a plain DbException, so code that catches only the subclass will not
        // catch it here.
        if (found.size() > 1) {
            throw new DbException("Query does not have a unique result (" + found.size() + " results)");
        }
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return find().size();
    }

    public long remove() {
        List<T> found = find();
        box.remove(found);
        return found.size();
    }

    public PropertyQuery property(Property<T> property) {
        return new PropertyQuery(this, property);
    }

    /**
     * Empty in this stub, whereas ObjectBox's close releases the query's native resources.
     */
    @Override
    public void close() {
    }
}
