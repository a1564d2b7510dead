// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

import java.io.Serializable;

public class RelationInfo<SOURCE, TARGET> implements Serializable {
    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final Property<?> targetIdProperty;
    public final ToOneGetter<SOURCE, TARGET> toOneGetter;
    public final ToManyGetter<SOURCE, TARGET> toManyGetter;
    public final ToOneGetter<TARGET, SOURCE> backlinkToOneGetter;

    /** A to-one: targetIdProperty holds the target's id on the source. */
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<SOURCE> targetIdProperty,
                        ToOneGetter<SOURCE, TARGET> toOneGetter) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        this.toOneGetter = toOneGetter;
        this.toManyGetter = null;
        this.backlinkToOneGetter = null;
    }

    /** A to-many backed by the targets' to-one pointing at the source. */
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, ToManyGetter<SOURCE, TARGET> toManyGetter,
                        Property<TARGET> targetIdProperty, ToOneGetter<TARGET, SOURCE> backlinkToOneGetter) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        this.toOneGetter = null;
        this.toManyGetter = toManyGetter;
        this.backlinkToOneGetter = backlinkToOneGetter;
    }
}
