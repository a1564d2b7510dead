// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.relation;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The objects of another box whose to-one points back at the owner, as a list in memory. Until the
 * list is changed it is reloaded from the store whenever its owner is put or handed out; once
 * changed, a put of the owner points each listed object at it, puts them and unlinks the others.
 */
public class ToMany<TARGET> extends ArrayList<TARGET> {
    private final transient Object entity;
    private final transient RelationInfo<Object, TARGET> relationInfo;
    private transient boolean changed;

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) {
            throw new IllegalArgumentException("No source entity or relation info");
        }
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    /** Reloads the list from the store unless the app has changed it since. */
    public synchronized void reloadIfUnchanged(BoxStore store) {
        if (changed || relationInfo == null || relationInfo.backlinkToOneGetter == null) {
            return;
        }
        long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        super.clear();
        if (sourceId == 0) {
            return;
        }
        for (TARGET stored : store.boxFor(relationInfo.targetInfo.getEntityClass()).stored()) {
            ToOne<Object> link = relationInfo.backlinkToOneGetter.getToOne(stored);
            if (link != null && link.getTargetId() == sourceId) {
                super.add(stored);
            }
        }
    }

    public synchronized void applyToDb(Box<TARGET> targetBox) {
        if (!changed) {
            reloadIfUnchanged(targetBox.getStore());
            return;
        }
        if (relationInfo == null || relationInfo.backlinkToOneGetter == null) {
            return;
        }
        changed = false;
        long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        Map<TARGET, Boolean> listed = new IdentityHashMap<>();
        for (TARGET target : new ArrayList<>(this)) {
            listed.put(target, Boolean.TRUE);
            relationInfo.backlinkToOneGetter.getToOne(target).setTarget(entity);
            targetBox.put(target);
        }
        for (TARGET stored : targetBox.stored()) {
            ToOne<Object> link = relationInfo.backlinkToOneGetter.getToOne(stored);
            if (!listed.containsKey(stored) && link != null && link.getTargetId() == sourceId) {
                link.setTargetId(0);
            }
        }
    }

    @Override
    public synchronized boolean add(TARGET target) {
        changed = true;
        return super.add(target);
    }

    @Override
    public synchronized void add(int index, TARGET target) {
        changed = true;
        super.add(index, target);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends TARGET> targets) {
        changed = true;
        return super.addAll(targets);
    }

    @Override
    public synchronized boolean addAll(int index, Collection<? extends TARGET> targets) {
        changed = true;
        return super.addAll(index, targets);
    }

    @Override
    public synchronized TARGET set(int index, TARGET target) {
        changed = true;
        return super.set(index, target);
    }

    @Override
    public synchronized TARGET remove(int index) {
        changed = true;
        return super.remove(index);
    }

    @Override
    public synchronized boolean remove(Object target) {
        changed = true;
        return super.remove(target);
    }

    @Override
    public synchronized boolean removeAll(Collection<?> targets) {
        changed = true;
        return super.removeAll(targets);
    }

    @Override
    public synchronized boolean retainAll(Collection<?> targets) {
        changed = true;
        return super.retainAll(targets);
    }

    @Override
    public synchronized boolean removeIf(Predicate<? super TARGET> filter) {
        changed = true;
        return super.removeIf(filter);
    }

    @Override
    public synchronized void clear() {
        changed = true;
        super.clear();
    }
}
