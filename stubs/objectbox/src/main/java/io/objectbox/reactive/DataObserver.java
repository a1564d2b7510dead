// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
