// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.io.Serializable;
import java.lang.reflect.Field;

/** A link to one object of another box, by its id; the object is looked up through the owner's store. */
public class ToOne<TARGET> implements Serializable {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) {
            throw new IllegalArgumentException("No source entity or relation info");
        }
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public RelationInfo<?, TARGET> getRelationInfo() {
        return relationInfo;
    }

    private long idOf(TARGET object) {
        return object == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(object);
    }

    public synchronized TARGET getTarget() {
        long id = getTargetId();
        if (id != 0 && (target == null || idOf(target) != id)) {
            BoxStore store = ownerStore();
            // When the owner has no store, this stub just returns the cached target, which may be
            // null. ObjectBox throws here instead, because the entity is not attached to a store.
            if (store != null) {
                target = store.boxFor(relationInfo.targetInfo.getEntityClass()).get(id);
            }
        }
        return target;
    }

    public synchronized void setTarget(TARGET target) {
        this.target = target;
        this.targetId = idOf(target);
    }

    public synchronized long getTargetId() {
        long id = idOf(target);
        if (id != 0) {
            targetId = id;
        }
        return targetId;
    }

    public synchronized void setTargetId(long targetId) {
        this.targetId = targetId;
        if (target != null && idOf(target) != targetId) {
            target = null;
        }
    }

    public synchronized boolean isNull() {
        return target == null && targetId == 0;
    }

    public synchronized boolean internalRequiresPutTarget() {
        return target != null && idOf(target) == 0;
    }

    public synchronized void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }

    private BoxStore ownerStore() {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("__boxStore");
                field.setAccessible(true);
                return (BoxStore) field.get(entity);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
