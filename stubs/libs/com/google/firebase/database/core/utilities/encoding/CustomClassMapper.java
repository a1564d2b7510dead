// Stand-in for Firebase Realtime Database's CustomClassMapper (com.google.firebase:firebase-database):
// turns a stored value into the asked type; a number may change its width.
package com.google.firebase.database.core.utilities.encoding;

public class CustomClassMapper {
    private CustomClassMapper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Long.class) return (T) Long.valueOf(n.longValue());
            if (type == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (type == Double.class) return (T) Double.valueOf(n.doubleValue());
        }
        throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
    }
}
