/*
 * Describes the VisitorsDataEntity model to ObjectBox: entity id 31, its names, a Property per
 * field, the id property, the id getter and the cursor factory. All of these are static constants
 * returned by the EntityInfo methods. VisitorsDataEntityCursor reads its property ids and id
 * getter from these constants when writing.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * EntityInfo for "VisitorsDataEntity"
 */
public final class VisitorsDataEntity_ implements EntityInfo<VisitorsDataEntity> {

  /** Internal ID of the entity class. */
  public static final int __ENTITY_ID = 31;
  
  /** Internal name of the entity class. */
  public static final String __ENTITY_NAME = "VisitorsDataEntity";
  
  /** DB name of the entity class. */
  public static final String __DB_NAME = "VisitorsDataEntity";
  
  /** Class of the entity for which this info exists. */
  public static final Class<VisitorsDataEntity> __ENTITY_CLASS = VisitorsDataEntity.class;
  
  /** Factory used to create cursors */
  public static final CursorFactory<VisitorsDataEntity> __CURSOR_FACTORY = new VisitorsDataEntityCursor.Factory();
  
  @Internal
  public static final VisitorsDataEntityIdGetter __ID_GETTER = new VisitorsDataEntityIdGetter();
      
  /**
   * Declared ahead of the Property fields because static fields initialize in textual order, so a
   * Property placed above it would capture null.
   */
  public final static VisitorsDataEntity_ __INSTANCE = new VisitorsDataEntity_();
  
  public final static Property<VisitorsDataEntity> visitorData = new Property<>(__INSTANCE, 0, 1, String.class, "visitorData");
  
  public final static Property<VisitorsDataEntity> flatId = new Property<>(__INSTANCE, 1, 2, String.class, "flatId");
  
  /**
   * Ordinal 2 but property id 4. The ordinal follows __ALL_PROPERTIES, while the id is what the
   * cursor sends, so the two numbers need not match.
   */
  public final static Property<VisitorsDataEntity> userId = new Property<>(__INSTANCE, 2, 4, String.class, "userId");
  
  /**
   * The true flags the id property. It sits last at ordinal 3 and also has property id 3.
   */
  public final static Property<VisitorsDataEntity> id = new Property<>(__INSTANCE, 3, 3, long.class, "id", true, "id");
  
  /**
   * Order must match each Property's ordinal: visitorData 0, flatId 1, userId 2, id 3.
   */
  @SuppressWarnings("unchecked")
  public final static Property<VisitorsDataEntity>[] __ALL_PROPERTIES = new Property[]{
    visitorData,
    flatId,
    userId,
    id
  };
  
  public static final Property<VisitorsDataEntity> __ID_PROPERTY = id;
  
  @Override
  public Property<VisitorsDataEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }
  
  public Property<VisitorsDataEntity> getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public String getDbName() {
    return __DB_NAME;
  }
  
  @Override
  public Class<VisitorsDataEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }
  
  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }
  
  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }
  
  @Override
  public IdGetter<VisitorsDataEntity> getIdGetter() {
    return __ID_GETTER;
  }
  
  @Override
  public CursorFactory<VisitorsDataEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  
  /**
   * Returns the entity's own getId value; VisitorsDataEntityCursor.getId goes through this getter.
   */
  @Internal
  public static final class VisitorsDataEntityIdGetter implements IdGetter<VisitorsDataEntity> {
    @Override
    public long getId(VisitorsDataEntity object) {
      return object.getId();
    }
  }
  
}
