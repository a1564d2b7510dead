/*
 * Describes the CommunityCategoryModel entity to the ObjectBox store: its database name, its
 * numeric entity id, its three stored properties, how ids are read, and which cursor factory
 * handles reads and writes. All members are static singletons built once when the class loads, and
 * the instance methods only hand those shared objects back. It also declares the communityItems
 * to-many relation, which is the reverse side of each CommunityItem's category to-one. Queries use
 * the Property fields directly, for example to filter categories by flatID.
 */
package com.selrivo.user.modules.apartment.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "CommunityCategoryModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CommunityCategoryModel_ implements EntityInfo<CommunityCategoryModel> {

    public static final String __DB_NAME = "CommunityCategoryModel";

    /**
     * The store uses this value to identify the entity, so it must stay equal to the literal
     * returned by getEntityId.
     */
    public static final int __ENTITY_ID = 41;

    public static final String __ENTITY_NAME = "CommunityCategoryModel";

    public static final Class<CommunityCategoryModel> __ENTITY_CLASS = CommunityCategoryModel.class;

    public static final CursorFactory<CommunityCategoryModel> __CURSOR_FACTORY = new CommunityCategoryModelCursor.Factory();

    @Internal
    public static final CommunityCategoryModelIdGetter __ID_GETTER = new CommunityCategoryModelIdGetter();


    /**
     * This must be declared before the Property and RelationInfo fields below. Java runs static
     * initialisers in source order, so if it came later those fields would receive null as their
     * owning entity.
     */
    public final static CommunityCategoryModel_ __INSTANCE = new CommunityCategoryModel_();

    /**
     * Arguments are owning entity, ordinal (index in __ALL_PROPERTIES), model property id, Java
     * type, field name, the id flag and the database name. Here ordinal 0 and property id 1 mark
     * the primary key.
     */
    public final static Property<CommunityCategoryModel> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<CommunityCategoryModel> categoryTitle =
            new Property<>(__INSTANCE, 1, 2, String.class, "categoryTitle");

    public final static Property<CommunityCategoryModel> flatID =
            new Property<>(__INSTANCE, 2, 3, String.class, "flatID");

    /**
     * Each property's ordinal equals its index here: id 0, categoryTitle 1, flatID 2.
     */
    public final static Property<CommunityCategoryModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            categoryTitle,
            flatID
    };

    public final static Property<CommunityCategoryModel> __ID_PROPERTY = id;
    /**
     * To-many backlink: a category's communityItems list holds the CommunityItem rows whose
     * categoryId points at this category. It is resolved through CommunityItem_.categoryId, and
     * the second getter reads each item's category to-one so both sides of the relation stay
     * consistent.
     */
    public static final RelationInfo<CommunityCategoryModel, CommunityItem> communityItems = new RelationInfo<>(__INSTANCE, CommunityItem_.__INSTANCE,
            new ToManyGetter<CommunityCategoryModel, CommunityItem>() {
                @Override
                public List<CommunityItem> getToMany(CommunityCategoryModel entity) {
                    return entity.communityItems;
                }
            }, CommunityItem_.categoryId, new ToOneGetter<CommunityItem, CommunityCategoryModel>() {
                @Override
                public ToOne<CommunityCategoryModel> getToOne(CommunityItem entity) {
                    return entity.getCategory();
                }
            });


    @Override
    public Property<CommunityCategoryModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CommunityCategoryModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CommunityCategoryModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CommunityCategoryModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "CommunityCategoryModel";
    }

    @Override
    public Class<CommunityCategoryModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal, so both must change together.
        return 41;
    }

    @Override
    public String getEntityName() {
        return "CommunityCategoryModel";
    }

    @Internal
    public static final class CommunityCategoryModelIdGetter implements IdGetter<CommunityCategoryModel> {
        @Override
        public long getId(CommunityCategoryModel object) {
            // Reads the id through the entity's getter. A value of 0 marks an object that has not
            // been stored yet.
            return object.getId();
        }
    }

}
