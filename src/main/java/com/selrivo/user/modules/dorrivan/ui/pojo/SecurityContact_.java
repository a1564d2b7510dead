/*
 * Describes the SecurityContact entity to ObjectBox: its class, its names, its id property, the
 * full property list and where to get ids and cursors. Each Property carries an ordinal, a
 * property id and a type, and SecurityContactCursor reads these ids to tag values during put.
 * Static fields initialize in declaration order, so __INSTANCE must be created before the Property
 * fields that receive it.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SecurityContact".
 */
public final class SecurityContact_ implements EntityInfo<SecurityContact> {

    public static final Class<SecurityContact> __ENTITY_CLASS = SecurityContact.class;

    public static final CursorFactory<SecurityContact> __CURSOR_FACTORY = new SecurityContactCursor.Factory();

    @Internal
    public static final SecurityContactIdGetter __ID_GETTER = new SecurityContactIdGetter();

    public final static SecurityContact_ __INSTANCE = new SecurityContact_();

    /**
     * The second and third arguments are the ordinal and the property id. The trailing true marks
     * this as the id property, and the last argument is its database name.
     */
    public final static Property<SecurityContact> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SecurityContact> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<SecurityContact> mobile = new Property<>(__INSTANCE, 2, 3, String.class, "mobile");

    public final static Property<SecurityContact> contactid = new Property<>(__INSTANCE, 3, 4, String.class, "contactid");

    public final static Property<SecurityContact> timestamp = new Property<>(__INSTANCE, 4, 5, String.class, "timestamp");

    public final static Property<SecurityContact> status = new Property<>(__INSTANCE, 5, 6, String.class, "status");

    public final static Property<SecurityContact> note = new Property<>(__INSTANCE, 6, 7, String.class, "note");

    public final static Property<SecurityContact> resendTime = new Property<>(__INSTANCE, 7, 8, long.class, "resendTime");

    public final static Property<SecurityContact> contactStatus = new Property<>(__INSTANCE, 8, 9, String.class, "contactStatus");

    /**
     * This has ordinal 9 but property id 11, while checked has ordinal 10 and id 10. The ordinal
     * follows position in __ALL_PROPERTIES, and the id is the key stored values are filed under,
     * so the two need not match. Changing the id would point reads and writes at a different
     * stored property.
     */
    public final static Property<SecurityContact> recordType = new Property<>(__INSTANCE, 9, 11, String.class, "recordType");

    public final static Property<SecurityContact> checked = new Property<>(__INSTANCE, 10, 10, boolean.class, "checked");

    /**
     * Listed by ordinal from 0 to 10; getAllProperties returns this same array object.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SecurityContact>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            mobile,
            contactid,
            timestamp,
            status,
            note,
            resendTime,
            contactStatus,
            recordType,
            checked
    };

    @Override
    public Property<SecurityContact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "SecurityContact";
    }

    @Override
    public String getEntityName() {
        return "SecurityContact";
    }

    @Override
    public Class<SecurityContact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Must agree with the id ObjectBox holds for this entity in its model.
     */
    @Override
    public int getEntityId() {
        return 23;
    }

    @Override
    public Property<SecurityContact> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<SecurityContact> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SecurityContact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the id through the entity's getter; SecurityContactCursor.getId reaches this through
     * its idGetter field.
     */
    @Internal
    public static final class SecurityContactIdGetter implements IdGetter<SecurityContact> {
        @Override
        public long getId(SecurityContact object) {
            return object.getId();
        }
    }

}
