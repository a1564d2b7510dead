// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox;

import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.List;

/**
 * Base of the generated cursors. Their put reads each property into collect calls; as the box keeps
 * the object itself, the collected values are not stored again: the completing call gives the id.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected boolean closed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    @Override
    public void close() {
        closed = true;
    }

    private static long collected(long cursor, long keyIfComplete, int flags) {
        return (flags & PUT_FLAG_COMPLETE) != 0 ? Box.completePut(cursor, keyIfComplete) : 0;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collected(cursor, keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collected(cursor, keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collected(cursor, keyIfComplete, flags);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.boxFor(targetClass).newCursor();
    }

    /** A backlink list is written by pointing each of its objects at the owner and putting them. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orders, Class<TARGET> targetClass) {
        if (orders instanceof ToMany) {
            ((ToMany<TARGET>) orders).applyToDb(boxStoreForEntities.boxFor(targetClass));
        }
    }
}
