// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.internal;

import java.io.Serializable;
import java.util.List;

public interface ToManyGetter<SOURCE, TARGET> extends Serializable {
    List<TARGET> getToMany(SOURCE object);
}
