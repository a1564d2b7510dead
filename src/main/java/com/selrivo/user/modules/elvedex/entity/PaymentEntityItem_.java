/*
 * Describes the PaymentEntityItem schema to ObjectBox: the entity name and id, one Property per
 * field, the id getter and the cursor factory. Query code refers to the static Property fields
 * such as payment_id and date. PaymentEntityItemCursor reads each Property's id to label values
 * when putting a row.
 */
package com.selrivo.user.modules.elvedex.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PaymentEntityItem_ implements EntityInfo<PaymentEntityItem> {

    public static final String __DB_NAME = "PaymentEntityItem";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "PaymentEntityItem";

    public static final Class<PaymentEntityItem> __ENTITY_CLASS = PaymentEntityItem.class;
    public static final CursorFactory<PaymentEntityItem> __CURSOR_FACTORY = new PaymentEntityItemCursor.Factory();
    @Internal
    public static final PaymentEntityItemIdGetter __ID_GETTER = new PaymentEntityItemIdGetter();

    /**
     * Declared before the Property fields, which take it as their owner. Java runs static
     * initialisers in order, so moving it lower would hand them null.
     */
    public static final PaymentEntityItem_ __INSTANCE = new PaymentEntityItem_();
    /**
     * The arguments are the owner, the index in __ALL_PROPERTIES, the property id, the Java type
     * and the name. The id property also gets a true id flag. Across all ten properties the index
     * runs 0 to 9 and the id 1 to 10, so each id equals its index plus one.
     */
    public static final Property<PaymentEntityItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<PaymentEntityItem> amount = new Property<>(__INSTANCE, 1, 2, String.class, "amount");
    public static final Property<PaymentEntityItem> payment_id = new Property<>(__INSTANCE, 2, 3, String.class, "payment_id");
    public static final Property<PaymentEntityItem> date = new Property<>(__INSTANCE, 3, 4, long.class, "date");
    public static final Property<PaymentEntityItem> time = new Property<>(__INSTANCE, 4, 5, long.class, "time");
    public static final Property<PaymentEntityItem> payment_status = new Property<>(__INSTANCE, 5, 6, String.class, "payment_status");
    public static final Property<PaymentEntityItem> payment_mode = new Property<>(__INSTANCE, 6, 7, String.class, "payment_mode");
    public static final Property<PaymentEntityItem> comments = new Property<>(__INSTANCE, 7, 8, String.class, "comments");
    public static final Property<PaymentEntityItem> dhName = new Property<>(__INSTANCE, 8, 9, String.class, "dhName");
    public static final Property<PaymentEntityItem> dhId = new Property<>(__INSTANCE, 9, 10, String.class, "dhId");

    /**
     * Array positions must match the index given to each Property, which runs from 0 for id to 9
     * for dhId.
     */
    public static final Property<PaymentEntityItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            amount,
            payment_id,
            date,
            time,
            payment_status,
            payment_mode,
            comments,
            dhName,
            dhId
    };
    public static final Property<PaymentEntityItem> __ID_PROPERTY = id;

    @Override
    public Property<PaymentEntityItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<PaymentEntityItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Returns the same literal that __DB_NAME holds.
        return "PaymentEntityItem";
    }

    @Override
    public Class<PaymentEntityItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<PaymentEntityItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PaymentEntityItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class PaymentEntityItemIdGetter implements IdGetter<PaymentEntityItem> {
        @Override
        public long getId(PaymentEntityItem object) {
            // Used by PaymentEntityItemCursor.getId, where a result of 0 marks an item that is not
            // yet stored.
            return object.getId();
        }
    }
}
