// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.ToMany;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The objects of one entity class, by id. put runs the generated cursor, whose last collect call
 * hands out the id; the object itself is kept (not a copy), so get and queries return the very
 * instances that were put.
 */
public class Box<T> {
    /**
     * Boxes are found by handle because a generated cursor passes only its handle; objects live
     * only in memory, unlike ObjectBox, which writes them to disk.
     */
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Box<?>> BY_HANDLE = new ConcurrentHashMap<>();

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final long handle = HANDLES.incrementAndGet();
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private long lastId;
    private List<Field> toManyFields;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        BY_HANDLE.put(handle, this);
    }

    /** Called by the cursor's completing collect: keeps a given id, or hands out the next free one. */
    static long completePut(long handle, long id) {
        Box<?> box = BY_HANDLE.get(handle);
        if (box == null) {
            throw new IllegalStateException("Cursor used after its store was closed");
        }
        synchronized (box) {
            if (id == 0) {
                id = ++box.lastId;
            } else if (id > box.lastId) {
                box.lastId = id;
            }
            return id;
        }
    }

    void release() {
        BY_HANDLE.remove(handle);
    }

    Cursor<T> newCursor() {
        store.checkOpen();
        return entityInfo.getCursorFactory().createCursor(new Transaction(), handle, store);
    }

    public BoxStore getStore() {
        return store;
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public long getId(T entity) {
        return entityInfo.getIdGetter().getId(entity);
    }

    public long put(T entity) {
        long id = newCursor().put(entity);
        synchronized (this) {
            objects.put(id, entity);
        }
        return id;
    }

    @SafeVarargs
    public final void put(T... entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public void put(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T entity : new ArrayList<>(entities)) {
            put(entity);
        }
    }

    public T get(long id) {
        T entity;
        synchronized (this) {
            store.checkOpen();
            entity = objects.get(id);
        }
        if (entity != null) {
            reloadToMany(entity);
        }
        return entity;
    }

    public List<T> getAll() {
        List<T> all = stored();
        for (T entity : all) {
            reloadToMany(entity);
        }
        return all;
    }

    /** The stored objects in id order, to-many lists left as they are. */
    public synchronized List<T> stored() {
        store.checkOpen();
        return new ArrayList<>(objects.values());
    }

    /** Brings the handed-out object's unchanged to-many lists up to date with the store. */
    public void reloadToMany(T entity) {
        // This is not in ObjectBox's Box: the ToMany fields of the entity class and its
        // superclasses are found once by reflection and cached.
        if (toManyFields == null) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = entityInfo.getEntityClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (ToMany.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            toManyFields = fields;
        }
        for (Field field : toManyFields) {
            try {
                Object list = field.get(entity);
                if (list instanceof ToMany) {
                    ((ToMany<?>) list).reloadIfUnchanged(store);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized long count() {
        store.checkOpen();
        return objects.size();
    }

    public synchronized boolean isEmpty() {
        return count() == 0;
    }

    public synchronized boolean remove(long id) {
        store.checkOpen();
        return objects.remove(id) != null;
    }

    public boolean remove(T entity) {
        return remove(getId(entity));
    }

    @SafeVarargs
    public final void remove(T... entities) {
        for (T entity : entities) {
            remove(entity);
        }
    }

    public void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T entity : new ArrayList<>(entities)) {
            remove(entity);
        }
    }

    public void removeByIds(Collection<Long> ids) {
        if (ids == null) {
            return;
        }
        for (Long id : new ArrayList<>(ids)) {
            remove(id);
        }
    }

    public synchronized void removeAll() {
        store.checkOpen();
        objects.clear();
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this);
    }
}
