/*
 * Stores NetworkLog objects in an ObjectBox store through a native cursor handle that the
 * superclass keeps in this.cursor. A put sends the four string fields in one collect call and the
 * four long fields, with the entity's id, in a second call that finishes the record. The key that
 * comes back is written onto the entity. Property ids are read from the NetworkLog_ metadata, and
 * the nested Factory is how NetworkLog_ hands out new cursors.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR CLASS FOR ENTITY
 */
public final class NetworkLogCursor extends Cursor<NetworkLog> {

    /**
     * The id is read through NetworkLog_'s getter, which calls the entity's getId.
     */
    private static final NetworkLog_.NetworkLogIdGetter ID_GETTER = NetworkLog_.__ID_GETTER;

    /**
     * These are the store's property ids, not field positions. For example, requestStartTime has
     * id 9 although it is the fourth property, so always pass these constants.
     */
    private static final int __ID_operatorName = NetworkLog_.operatorName.id;
    private static final int __ID_networkType = NetworkLog_.networkType.id;
    private static final int __ID_requestStartTime = NetworkLog_.requestStartTime.id;
    private static final int __ID_rawResponseTime = NetworkLog_.rawResponseTime.id;
    private static final int __ID_bodyResponseTime = NetworkLog_.bodyResponseTime.id;
    private static final int __ID_url = NetworkLog_.url.id;
    private static final int __ID_createTimeStamp = NetworkLog_.createTimeStamp.id;
    private static final int __ID_userId = NetworkLog_.userId.id;

    public NetworkLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NetworkLog_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NetworkLog entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(NetworkLog entity) {
        String operatorName = entity.getOperatorName();
        // A null string is sent with property id 0, which marks the pair as absent, so no value is
        // written for it.
        int __id2 = operatorName != null ? __ID_operatorName : 0;
        String networkType = entity.getNetworkType();
        int __id3 = networkType != null ? __ID_networkType : 0;
        String url = entity.getUrl();
        int __id6 = url != null ? __ID_url : 0;
        String userId = entity.getUserId();
        int __id8 = userId != null ? __ID_userId : 0;

        // PUT_FLAG_FIRST opens the put with id 0 and PUT_FLAG_COMPLETE ends it. The string call
        // must run before the long call, or the record is not finished.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id2, operatorName, __id3, networkType, __id6, url, __id8, userId);
        // The entity's current id is passed. The returned pk is the key the store used, and it is
        // a new one when the id was 0.
        long pk = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_requestStartTime, entity.getRequestStartTime(), __ID_rawResponseTime, entity.getRawResponseTime(),
                __ID_bodyResponseTime, entity.getBodyResponseTime(), __ID_createTimeStamp, entity.getCreateTimeStamp());
        // Writing pk back means a later put of the same object updates that record instead of
        // adding another.
        entity.setId(pk);
        return pk;
    }

    @Internal
    public static final class Factory implements CursorFactory<NetworkLog> {
        @Override
        public Cursor<NetworkLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NetworkLogCursor(tx, cursor, boxStore);
        }
    }

}
