/*
 * Writes P2PConfigData entities through an ObjectBox native cursor. The nested Factory creates one
 * cursor per transaction and handle. getId reads the id through the shared getter from
 * P2PConfigData_. put passes the four string properties to a single collect call and then writes
 * the returned id back onto the entity. Property ids are copied from P2PConfigData_ metadata when
 * the class loads.
 */
package com.selrivo.user.modules.communication.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link P2PConfigData}. Implements put using {@link Cursor#collect400000}.
 *
 * <p>DO NOT CHANGE this class, it is managed by ObjectBox.
 */
public final class P2PConfigDataCursor extends Cursor<P2PConfigData> {
    private static final P2PConfigData_.P2PConfigDataIdGetter ID_GETTER = P2PConfigData_.__ID_GETTER;

    /**
     * Each cursor instance holds its own converter for each converted property; expires_by has
     * none.
     */
    private final NullToEmptyStringConverter flatIdConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter configDataConverter = new NullToEmptyStringConverter();
    private final NullToEmptyStringConverter p2pUserNameConverter = new NullToEmptyStringConverter();

    @Internal
    public static final class Factory implements CursorFactory<P2PConfigData> {
        @Override
        public Cursor<P2PConfigData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new P2PConfigDataCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * These cache the property ids declared in P2PConfigData_, for example flatId is 2 and
     * expires_by is 4.
     */
    private static final int __ID_flatId = P2PConfigData_.flatId.id;
    private static final int __ID_configData = P2PConfigData_.configData.id;
    private static final int __ID_expires_by = P2PConfigData_.expires_by.id;
    private static final int __ID_p2pUserName = P2PConfigData_.p2pUserName.id;

    public P2PConfigDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, P2PConfigData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(P2PConfigData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(P2PConfigData entity) {
        String flatId = entity.getFlatId();
        // A slot id of 0 makes collect400000 skip that slot, so a null field is not written and
        // its value argument is passed as null.
        int __id1 = flatId != null ? __ID_flatId : 0;
        String configData = entity.getConfigData();
        int __id2 = configData != null ? __ID_configData : 0;
        String expires_by = entity.getExpires_by();
        // expires_by goes through unconverted, unlike the three converter-backed fields.
        int __id6 = expires_by != null ? __ID_expires_by : 0;
        String p2pUserName = entity.getP2pUserName();
        int __id7 = p2pUserName != null ? __ID_p2pUserName : 0;

        long __assignedId = collect400000(cursor, entity.getId(), 3,
                __id1, __id1 != 0 ? flatIdConverter.convertToDatabaseValue(flatId) : null, __id2, __id2 != 0 ? configDataConverter.convertToDatabaseValue(configData) : null, __id6, expires_by, __id7, __id7 != 0 ? p2pUserNameConverter.convertToDatabaseValue(p2pUserName) : null);
        // The assigned id is written back so the caller's object carries the stored id after put
        // returns.
        entity.setId(__assignedId);
        return __assignedId;
    }

}
