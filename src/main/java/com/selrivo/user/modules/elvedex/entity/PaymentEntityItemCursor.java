/*
 * Turns a PaymentEntityItem into the two native collect calls that ObjectBox uses to put a row,
 * then stores the resulting id back on the entity. The Factory lets the store create a cursor for
 * a transaction through PaymentEntityItem_.__CURSOR_FACTORY. Each value is labelled with the
 * property id defined in PaymentEntityItem_, so both classes must agree on every field.
 */
package com.selrivo.user.modules.elvedex.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PaymentEntityItemCursor extends Cursor<PaymentEntityItem> {
    private static final PaymentEntityItem_.PaymentEntityItemIdGetter ID_GETTER = PaymentEntityItem_.__ID_GETTER;

    /**
     * Property ids cached from PaymentEntityItem_, for example 2 for amount and 10 for dhId.
     */
    private static final int __ID_amount = PaymentEntityItem_.amount.id;
    private static final int __ID_payment_id = PaymentEntityItem_.payment_id.id;
    private static final int __ID_date = PaymentEntityItem_.date.id;
    private static final int __ID_time = PaymentEntityItem_.time.id;
    private static final int __ID_payment_status = PaymentEntityItem_.payment_status.id;
    private static final int __ID_payment_mode = PaymentEntityItem_.payment_mode.id;
    private static final int __ID_comments = PaymentEntityItem_.comments.id;
    private static final int __ID_dhName = PaymentEntityItem_.dhName.id;
    private static final int __ID_dhId = PaymentEntityItem_.dhId.id;

    public PaymentEntityItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PaymentEntityItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PaymentEntityItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PaymentEntityItem entity) {
        String amount = entity.getAmount();
        // A null string is sent with property id 0, so that slot is skipped and the field is
        // stored as absent. For example, amount "150" is sent with id 2, while a null amount is
        // sent with 0.
        int __id1 = amount != null ? __ID_amount : 0;
        String payment_id = entity.getPayment_id();
        int __id2 = payment_id != null ? __ID_payment_id : 0;
        String payment_status = entity.getPayment_status();
        int __id5 = payment_status != null ? __ID_payment_status : 0;
        String payment_mode = entity.getPayment_mode();
        int __id6 = payment_mode != null ? __ID_payment_mode : 0;

        // first part of the put (flag 1), the second call completes it (flag 2)
        collect400000(cursor, 0, 1, __id1, amount, __id2, payment_id, __id5, payment_status, __id6, payment_mode);
        String comments = entity.getComments();
        int __id7 = comments != null ? __ID_comments : 0;
        String dhName = entity.getDhName();
        int __id8 = dhName != null ? __ID_dhName : 0;
        String dhId = entity.getDhId();
        int __id9 = dhId != null ? __ID_dhId : 0;

        // Passes the entity's current id, where 0 makes ObjectBox assign a new id and a nonzero
        // value overwrites that row. date and time are always sent with their ids, and the unused
        // slots are filled with 0, null and zero numbers.
        long insertedId = collect313311(cursor, entity.getId(), 2, __id7, comments, __id8, dhName, __id9, dhId, 0, null, __ID_date, entity.getDate(), __ID_time, entity.getTime(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later put updates this row instead of inserting a copy, and
        // box.remove(item) can find it.
        entity.setId(insertedId);
        return insertedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<PaymentEntityItem> {
        @Override
        public Cursor<PaymentEntityItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PaymentEntityItemCursor(tx, cursor, boxStore);
        }
    }
}
