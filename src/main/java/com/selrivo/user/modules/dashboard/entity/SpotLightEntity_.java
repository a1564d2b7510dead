/*
 * Describes the SpotLightEntity model to ObjectBox: its names, entity id, a Property for each
 * field with its ordinal and property id, the id property, the id getter and the cursor factory.
 * These are static constants, and the EntityInfo methods simply return them. SpotLightEntityCursor
 * reads its property ids and id getter from here when writing.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * EntityInfo for "SpotLightEntity"
 */
public final class SpotLightEntity_ implements EntityInfo<SpotLightEntity> {

  /** Internal ID of the entity class. */
  public static final int __ENTITY_ID = 37;
  
  /** Internal name of the entity class. */
  public static final String __ENTITY_NAME = "SpotLightEntity";
  
  /** DB name of the entity class. */
  public static final String __DB_NAME = "SpotLightEntity";
  
  /** Class of the entity for which this info exists. */
  public static final Class<SpotLightEntity> __ENTITY_CLASS = SpotLightEntity.class;
  
  /** Factory used to create cursors */
  public static final CursorFactory<SpotLightEntity> __CURSOR_FACTORY = new SpotLightEntityCursor.Factory();
  
  /**
   * Shared by getIdGetter and by SpotLightEntityCursor, which reads entity ids through it.
   */
  @Internal
  public static final SpotLightEntityIdGetter __ID_GETTER = new SpotLightEntityIdGetter();
      
  /**
   * This must be declared before the Property fields. Java runs static initializers in textual
   * order, so a Property declared above this line would receive a null entity info.
   */
  public final static SpotLightEntity_ __INSTANCE = new SpotLightEntity_();
  
  /**
   * The Property arguments are the entity info, the ordinal in __ALL_PROPERTIES, the property id
   * the cursor writes with, the Java type and the name. For flatId, the ordinal is 0 and the
   * property id is 2.
   */
  public final static Property<SpotLightEntity> flatId = new Property<>(__INSTANCE, 0, 2, String.class, "flatId");
  
  public final static Property<SpotLightEntity> societyId = new Property<>(__INSTANCE, 1, 3, String.class, "societyId");
  
  /**
   * Typed as Long rather than long, so the cursor treats it as nullable and leaves it unwritten
   * when null.
   */
  public final static Property<SpotLightEntity> expiresOn = new Property<>(__INSTANCE, 2, 4, Long.class, "expiresOn");
  
  public final static Property<SpotLightEntity> widgetSpecification = new Property<>(__INSTANCE, 3, 5, String.class, "widgetSpecification");
  
  public final static Property<SpotLightEntity> widgetAction = new Property<>(__INSTANCE, 4, 6, String.class, "widgetAction");
  
  public final static Property<SpotLightEntity> widgetId = new Property<>(__INSTANCE, 5, 7, String.class, "widgetId");
  
  public final static Property<SpotLightEntity> impressionTracking = new Property<>(__INSTANCE, 6, 8, Boolean.class, "impressionTracking");
  
  public final static Property<SpotLightEntity> trackers = new Property<>(__INSTANCE, 7, 9, String.class, "trackers");
  
  public final static Property<SpotLightEntity> payload = new Property<>(__INSTANCE, 8, 10, String.class, "payload");
  
  /**
   * A primitive boolean, unlike impressionTracking and isNew, so the cursor always writes it as 1
   * or 0.
   */
  public final static Property<SpotLightEntity> shouldAnimate = new Property<>(__INSTANCE, 9, 11, boolean.class, "shouldAnimate");
  
  public final static Property<SpotLightEntity> startEndAnimation = new Property<>(__INSTANCE, 10, 12, boolean.class, "startEndAnimation");
  
  public final static Property<SpotLightEntity> viewCount = new Property<>(__INSTANCE, 11, 13, int.class, "viewCount");
  
  public final static Property<SpotLightEntity> isNew = new Property<>(__INSTANCE, 12, 14, Boolean.class, "isNew");
  
  /**
   * The extra true marks this as the id property. Its property id is 1, while its ordinal is 13,
   * the last slot in __ALL_PROPERTIES.
   */
  public final static Property<SpotLightEntity> id = new Property<>(__INSTANCE, 13, 1, long.class, "id", true, "id");
  
  /**
   * Array order matches each Property's ordinal, from 0 for flatId to 13 for id, so the two must
   * be changed together.
   */
  @SuppressWarnings("unchecked")
  public final static Property<SpotLightEntity>[] __ALL_PROPERTIES = new Property[]{
    flatId,
    societyId,
    expiresOn,
    widgetSpecification,
    widgetAction,
    widgetId,
    impressionTracking,
    trackers,
    payload,
    shouldAnimate,
    startEndAnimation,
    viewCount,
    isNew,
    id
  };
  
  public static final Property<SpotLightEntity> __ID_PROPERTY = id;
  
  @Override
  public Property<SpotLightEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }
  
  public Property<SpotLightEntity> getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public String getDbName() {
    return __DB_NAME;
  }
  
  @Override
  public Class<SpotLightEntity> getEntityClass() {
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
  public IdGetter<SpotLightEntity> getIdGetter() {
    return __ID_GETTER;
  }
  
  @Override
  public CursorFactory<SpotLightEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  
  /**
   * Reads the key straight from the entity's getId; SpotLightEntityCursor.getId delegates here.
   */
  @Internal
  public static final class SpotLightEntityIdGetter implements IdGetter<SpotLightEntity> {
    @Override
    public long getId(SpotLightEntity object) {
      return object.getId();
    }
  }
  
}
