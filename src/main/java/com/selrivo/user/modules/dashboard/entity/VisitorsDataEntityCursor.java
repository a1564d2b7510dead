/*
 * Writes VisitorsDataEntity objects into the ObjectBox store. Its Factory wraps a native cursor
 * handle. put sends all three string fields in a single collect call that both opens and completes
 * the record, then stores the returned id back on the entity. Property ids come from
 * VisitorsDataEntity_.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity class {@link VisitorsDataEntity}.
 */
public final class VisitorsDataEntityCursor extends Cursor<VisitorsDataEntity> {
  @Internal
  public static final class Factory implements CursorFactory<VisitorsDataEntity> {
    @Override
    public Cursor<VisitorsDataEntity> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new VisitorsDataEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final VisitorsDataEntity_.VisitorsDataEntityIdGetter ID_GETTER = VisitorsDataEntity_.__ID_GETTER;

  /**
   * These are property ids, not positions: visitorData is 1, flatId is 2 and userId is 4 in
   * VisitorsDataEntity_, while 3 belongs to the id property.
   */
  private static final int __ID_visitorData = VisitorsDataEntity_.visitorData.id;

  private static final int __ID_flatId = VisitorsDataEntity_.flatId.id;

  private static final int __ID_userId = VisitorsDataEntity_.userId.id;

  public VisitorsDataEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, VisitorsDataEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(VisitorsDataEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(VisitorsDataEntity entity) {
    String visitorData = entity.getVisitorData();
    int __id1 = visitorData != null ? __ID_visitorData : 0;
    String flatId = entity.getFlatId();
    int __id2 = flatId != null ? __ID_flatId : 0;
    String userId = entity.getUserId();
    int __id3 = userId != null ? __ID_userId : 0;

    // With only three fields, one call suffices, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are
    // combined. A null string gets id 0 and is skipped, and every remaining typed slot passes id 0
    // and stays unused.
    long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, visitorData, __id2, flatId, __id3, userId, 0, null,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);
    // As in SpotLightEntityCursor, the store's id is written back so the entity holds the key it
    // was saved under.
    entity.setId(id);
    return id;
  }
}
