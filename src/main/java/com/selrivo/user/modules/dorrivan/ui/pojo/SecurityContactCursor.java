/*
 * Writes SecurityContact objects into the ObjectBox store. The static fields copy each property id
 * from SecurityContact_ once. put reads every field through the entity's getters, sends the values
 * in three collect calls and sets the returned id back on the entity. Factory lets
 * SecurityContact_ hand out a new cursor for each transaction.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "SecurityContact".
 */
@SuppressWarnings("unused")
public final class SecurityContactCursor extends Cursor<SecurityContact> {

    /**
     * Shares the getter instance held by SecurityContact_, which reads the id through the entity's
     * getId.
     */
    public static final SecurityContact_.SecurityContactIdGetter idGetter = SecurityContact_.__ID_GETTER;

    public static final int __ID_name = SecurityContact_.name.id;
    public static final int __ID_mobile = SecurityContact_.mobile.id;
    public static final int __ID_contactid = SecurityContact_.contactid.id;
    public static final int __ID_timestamp = SecurityContact_.timestamp.id;
    public static final int __ID_status = SecurityContact_.status.id;
    public static final int __ID_note = SecurityContact_.note.id;
    public static final int __ID_resendTime = SecurityContact_.resendTime.id;
    public static final int __ID_contactStatus = SecurityContact_.contactStatus.id;
    public static final int __ID_recordType = SecurityContact_.recordType.id;
    public static final int __ID_checked = SecurityContact_.checked.id;

    public SecurityContactCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, SecurityContact_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SecurityContact entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(SecurityContact entity) {
        String name = entity.getName();
        // A null string is sent with property id 0 instead of its real id, so no value is written
        // for that property; the same pattern repeats for each string below.
        int __id1 = name != null ? __ID_name : 0;
        String mobile = entity.getMobile();
        int __id2 = mobile != null ? __ID_mobile : 0;
        String contactid = entity.getContactid();
        int __id3 = contactid != null ? __ID_contactid : 0;
        String timestamp = entity.getTimestamp();
        int __id4 = timestamp != null ? __ID_timestamp : 0;

        // flag 1: first part of a multi-part put
        collect400000(cursor, 0, 1,
                __id1, name, __id2, mobile, __id3, contactid, __id4, timestamp);

        String status = entity.getStatus();
        int __id5 = status != null ? __ID_status : 0;
        String note = entity.getNote();
        int __id6 = note != null ? __ID_note : 0;
        String contactStatus = entity.getContactStatus();
        int __id7 = contactStatus != null ? __ID_contactStatus : 0;
        String recordType = entity.getRecordType();
        int __id8 = recordType != null ? __ID_recordType : 0;

        // Flag 0 marks a middle part. Each collect400000 call here carries four string pairs, so
        // the other four strings need this second call.
        collect400000(cursor, 0, 0,
                __id5, status, __id6, note, __id7, contactStatus, __id8, recordType);

        // flag 2: last part, completes the put
        long __id = collect004000(cursor, entity.getId(), 2,
                __ID_resendTime, entity.getResendTime(), __ID_checked, entity.isChecked() ? 1 : 0, 0, 0, 0, 0);
        // The last call received entity.getId(), where 0 asks the store for a new id. Its long
        // slots carried resendTime and checked as 1 or 0, and its unused pairs were 0. Setting the
        // returned id on the entity means a second put of the same object updates that row instead
        // of adding another.
        entity.setId(__id);
        return __id;
    }

    /**
     * SecurityContact_ uses this as its cursor factory; each call builds a new cursor bound to the
     * given transaction.
     */
    @Internal
    public static final class Factory implements CursorFactory<SecurityContact> {
        @Override
        public Cursor<SecurityContact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SecurityContactCursor(tx, cursor, boxStore);
        }
    }
}
