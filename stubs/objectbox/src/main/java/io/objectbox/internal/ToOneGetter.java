// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

import java.io.Serializable;

public interface ToOneGetter<SOURCE, TARGET> extends Serializable {
    ToOne<TARGET> getToOne(SOURCE object);
}
