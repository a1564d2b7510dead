/*
 * Describes the P2PConfigData entity to ObjectBox: its name, entity id, five properties, which one
 * is the id, the id getter and the cursor factory. P2PConfigDataCursor reads its property ids and
 * id getter from this class. getCursorFactory hands out the factory that builds those cursors.
 * Static fields run in textual order, so __INSTANCE exists before the Property fields that
 * reference it, and the static block fills __ALL_PROPERTIES after all five properties are built.
 */
package com.selrivo.user.modules.communication.entity;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "P2PConfigData".
 */
public final class P2PConfigData_ implements EntityInfo<P2PConfigData> {

  public static final io.objectbox.Property<P2PConfigData>[] __ALL_PROPERTIES;

  public static final P2PConfigData_ __INSTANCE = new P2PConfigData_();

  /**
   * The constructor arguments are the owning entity, ordinal, property id, type and name; true
   * marks this as the id property.
   */
  public static final io.objectbox.Property<P2PConfigData> id =
      new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class,
          "id", true, "id");
  /**
   * This property declares NullToEmptyStringConverter with String as the stored type, matching the
   * converter the cursor applies on put.
   */
  public static final io.objectbox.Property<P2PConfigData> flatId =
      new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class,
          "flatId", false,
          "flatId", NullToEmptyStringConverter.class, String.class);
  public static final io.objectbox.Property<P2PConfigData> configData =
      new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class,
          "configData", false,
          "configData", NullToEmptyStringConverter.class, String.class);
  /**
   * This property has no converter, so a null value is not replaced.
   */
  public static final io.objectbox.Property<P2PConfigData> expires_by =
      new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class,
          "expires_by");
  public static final io.objectbox.Property<P2PConfigData> p2pUserName =
      new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class,
          "p2pUserName", false,
          "p2pUserName", NullToEmptyStringConverter.class, String.class);

  public static final io.objectbox.Property<P2PConfigData> __ID_PROPERTY = id;

  static {
    // The array order follows the ordinals 0 to 4 given to each property.
    __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        flatId,
        configData,
        expires_by,
        p2pUserName
    };
  }

  @Override
  public io.objectbox.Property<P2PConfigData>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public io.objectbox.Property<P2PConfigData> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return "P2PConfigData";
  }

  @Override
  public Class<P2PConfigData> getEntityClass() {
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
  public CursorFactory<P2PConfigData> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public io.objectbox.internal.IdGetter<P2PConfigData> getIdGetter() {
    return __ID_GETTER;
  }

  @Internal
  public static final class P2PConfigDataIdGetter implements io.objectbox.internal.IdGetter<P2PConfigData> {
    @Override
    public long getId(P2PConfigData object) {
      return object.getId();
    }
  }

  public static final String __ENTITY_NAME = "P2PConfigData";

  public static final Class<P2PConfigData> __ENTITY_CLASS = P2PConfigData.class;

  public static final String __DB_NAME = "P2PConfigData";

  public static final int __ENTITY_ID = 26;

  @Internal
  public static final P2PConfigDataIdGetter __ID_GETTER = new P2PConfigDataIdGetter();

  /**
   * Each call to the factory creates a new P2PConfigDataCursor for the given transaction.
   */
  public static final CursorFactory<P2PConfigData> __CURSOR_FACTORY = new P2PConfigDataCursor.Factory();
}
