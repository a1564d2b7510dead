/*
 * Writes VHCategoryEntity objects through an ObjectBox cursor: put packs the display name, type id
 * and rank into one native collect call and writes the returned ID back onto the entity. Factory
 * lets the store create this cursor for a transaction.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor to access database.
 */
public final class VHCategoryEntityCursor extends Cursor<VHCategoryEntity> {
  private final static VHCategoryEntity_.VHCategoryEntityIdGetter ID_GETTER = VHCategoryEntity_.__ID_GETTER;

  /**
   * Property IDs come from VHCategoryEntity_, so this cursor and the metadata class tag values
   * with the same numbers.
   */
  private final static int __ID_displayName = VHCategoryEntity_.displayName.id;
  private final static int __ID_displayRank = VHCategoryEntity_.displayRank.id;
  private final static int __ID_typeId = VHCategoryEntity_.typeId.id;

  public VHCategoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, VHCategoryEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(VHCategoryEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database and ensures its ID property gets set.
   *
   * @return The ID of the object within its database.
   */
  @Override
  public long put(VHCategoryEntity entity) {
    String displayName = entity.getDisplayName();
    // A null string is given property id 0, which makes the collect call skip that slot instead of
    // writing a value.
    int __id1 = displayName != null ? __ID_displayName : 0;
    String typeId = entity.getTypeId();
    int __id2 = typeId != null ? __ID_typeId : 0;

    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, displayName, __id2, typeId, 0, null, 0, null, __ID_displayRank, entity.getDisplayRank(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the assigned ID back means the same object addresses the same row when it is put
    // again.
    entity.setId(__assignedId);
    return __assignedId;
  }

  /**
   * @internal
   */
  @Internal
  public static final class Factory implements CursorFactory<VHCategoryEntity> {
    @Override
    public Cursor<VHCategoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new VHCategoryEntityCursor(tx, cursor, boxStore);
    }
  }
}
