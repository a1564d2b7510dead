// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Conditions, all of which must hold, and orders, evaluated on the stored objects' field values. */
public class QueryBuilder<T> {
    public static final int DESCENDING = 1;

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    /** Conditions are joined by AND already. */
    public QueryBuilder<T> and() {
        return this;
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return where(e -> valueOf(property, e) == null);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return where(e -> compare(valueOf(property, e), value) == 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return where(e -> { Integer c = compare(valueOf(property, e), value); return c != null && c != 0; });
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return where(e -> { Integer c = compare(valueOf(property, e), value); return c != null && c > 0; });
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return where(e -> { Integer c = compare(valueOf(property, e), value); return c != null && c >= 0; });
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return where(e -> {
            for (long value : values) {
                Integer c = compare(valueOf(property, e), value);
                if (c != null && c == 0) {
                    return true;
                }
            }
            return false;
        });
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return where(e -> { Integer c = compare(valueOf(property, e), value); return c != null && c < 0; });
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return where(e -> stringsEqual(valueOf(property, e), value, order));
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return where(e -> { Object v = valueOf(property, e); return v != null && !stringsEqual(v, value, order); });
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<T> next = (a, b) -> {
            Object x = valueOf(property, a);
            Object y = valueOf(property, b);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            if (x instanceof Number && y instanceof Number) {
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            return ((Comparable) x).compareTo(y);
        };
        // This stub reads only the DESCENDING bit of flags. ObjectBox also honours its other order
        // flags, such as case sensitivity and the placement of nulls, which are ignored here.
        if ((flags & DESCENDING) != 0) {
            next = next.reversed();
        }
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    private QueryBuilder<T> where(Predicate<T> condition) {
        conditions.add(condition);
        return this;
    }

    private static boolean stringsEqual(Object stored, String value, StringOrder order) {
        if (stored == null || value == null) {
            return false;
        }
        String s = stored.toString();
        return order == StringOrder.CASE_INSENSITIVE ? s.equalsIgnoreCase(value) : s.equals(value);
    }

    /** Compares a stored number or flag with value; null when nothing is stored. */
    private static Integer compare(Object stored, long value) {
        if (stored instanceof Boolean) {
            stored = (Boolean) stored ? 1L : 0L;
        }
        if (stored instanceof Number) {
            return Long.compare(((Number) stored).longValue(), value);
        }
        return null;
    }

    /** The property's value on entity: its field, or for a relation's id the linked object's id. */
    static Object valueOf(Property<?> property, Object entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // Values come from the Java field named property.name. A property with a converter
                // is therefore matched on its entity-side value, not on the converted database
                // value that ObjectBox conditions compare.
                Field field = c.getDeclaredField(property.name);
                field.setAccessible(true);
                Object value = field.get(entity);
                return value instanceof ToOne ? ((ToOne<?>) value).getTargetId() : value;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (ToOne.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        ToOne<?> link = (ToOne<?>) field.get(entity);
                        if (link != null && link.getRelationInfo().targetIdProperty == property) {
                            return link.getTargetId();
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No field for " + property + " on " + entity.getClass());
    }
}
