// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
