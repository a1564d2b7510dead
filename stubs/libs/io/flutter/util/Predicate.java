// Stand-in for the Flutter embedding's io.flutter.util.Predicate (io.flutter:flutter_embedding).
package io.flutter.util;

public interface Predicate<T> {
    boolean test(T t);
}
