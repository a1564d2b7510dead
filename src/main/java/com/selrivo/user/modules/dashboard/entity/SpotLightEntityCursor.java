/*
 * Writes SpotLightEntity objects into the ObjectBox store. The Factory wraps a native cursor
 * handle in this class. put splits the entity's fields across two native collect calls. The first
 * call opens the record with four strings. The second adds the remaining strings, the Long, the
 * int and the booleans, then closes the record and returns its id. Every property id is read from
 * SpotLightEntity_, so the two classes must agree on each field.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor of entity class {@link SpotLightEntity}.
 */
public final class SpotLightEntityCursor extends Cursor<SpotLightEntity> {
  /**
   * SpotLightEntity_ exposes an instance of this factory as __CURSOR_FACTORY. Each createCursor
   * call wraps the given native handle in a new cursor for that transaction.
   */
  @Internal
  public static final class Factory implements CursorFactory<SpotLightEntity> {
    @Override
    public Cursor<SpotLightEntity> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new SpotLightEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final SpotLightEntity_.SpotLightEntityIdGetter ID_GETTER = SpotLightEntity_.__ID_GETTER;

  /**
   * Each __ID_ constant caches a property id from SpotLightEntity_. For example, flatId is
   * declared there with id 2, so __ID_flatId is 2. These ids, not field order, tell the store
   * which column a value belongs to.
   */
  private static final int __ID_flatId = SpotLightEntity_.flatId.id;

  private static final int __ID_societyId = SpotLightEntity_.societyId.id;

  private static final int __ID_expiresOn = SpotLightEntity_.expiresOn.id;

  private static final int __ID_widgetSpecification = SpotLightEntity_.widgetSpecification.id;

  private static final int __ID_widgetAction = SpotLightEntity_.widgetAction.id;

  private static final int __ID_widgetId = SpotLightEntity_.widgetId.id;

  private static final int __ID_impressionTracking = SpotLightEntity_.impressionTracking.id;

  private static final int __ID_trackers = SpotLightEntity_.trackers.id;

  private static final int __ID_payload = SpotLightEntity_.payload.id;

  private static final int __ID_shouldAnimate = SpotLightEntity_.shouldAnimate.id;

  private static final int __ID_startEndAnimation = SpotLightEntity_.startEndAnimation.id;

  private static final int __ID_viewCount = SpotLightEntity_.viewCount.id;

  private static final int __ID_isNew = SpotLightEntity_.isNew.id;

  public SpotLightEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SpotLightEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SpotLightEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(SpotLightEntity entity) {
    String flatId = entity.getFlatId();
    // A property id of 0 marks an unused slot, so a null string is skipped rather than written.
    // The same pattern repeats for each nullable field below.
    int __id1 = flatId != null ? __ID_flatId : 0;
    String societyId = entity.getSocietyId();
    int __id2 = societyId != null ? __ID_societyId : 0;
    String widgetSpecification = entity.getWidgetSpecification();
    int __id3 = widgetSpecification != null ? __ID_widgetSpecification : 0;
    String widgetAction = entity.getWidgetAction();
    int __id4 = widgetAction != null ? __ID_widgetAction : 0;
    // PUT_FLAG_FIRST opens the record with the first four strings. The record is finished only by
    // the PUT_FLAG_COMPLETE call below, so the two calls must stay in this order.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, flatId, __id2, societyId, __id3, widgetSpecification, __id4, widgetAction);

    String widgetId = entity.getWidgetId();
    int __id6 = widgetId != null ? __ID_widgetId : 0;
    String trackers = entity.getTrackers();
    int __id7 = trackers != null ? __ID_trackers : 0;
    String payload = entity.getPayload();
    int __id10 = payload != null ? __ID_payload : 0;

    Long expiresOn = entity.getExpiresOn();
    int __id5 = expiresOn != null ? __ID_expiresOn : 0;
    Boolean impressionTracking = entity.getImpressionTracking();
    int __id8 = impressionTracking != null ? __ID_impressionTracking : 0;
    Boolean isNew = entity.isNew();
    int __id13 = isNew != null ? __ID_isNew : 0;
    // Values go into fixed typed slots: three strings, an unused byte-array slot, then expiresOn,
    // viewCount and impressionTracking as longs, then the other three booleans as ints, and
    // finally empty float and double slots. Testing the id before reading a nullable Long or
    // Boolean avoids unboxing null; for example, a null isNew sends id 0 and value 0 without being
    // unboxed. viewCount, shouldAnimate and startEndAnimation are primitives, so they are always
    // written, with booleans as 1 or 0.
    long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __id6, widgetId, __id7, trackers, __id10, payload, 0, null, __id5, __id5 != 0 ? expiresOn : 0, __ID_viewCount, entity.getViewCount(), __id8, __id8 != 0 && impressionTracking ? 1 : 0, __ID_shouldAnimate, entity.getShouldAnimate() ? 1 : 0, __ID_startEndAnimation, entity.getStartEndAnimation() ? 1 : 0, __id13, __id13 != 0 && isNew ? 1 : 0, 0, 0, 0, 0);
    // The id returned by the store is written back into the entity, so the entity carries the key
    // it was stored under.
    entity.setId(id);
    return id;
  }
}
