/*
 * Writes CommunityItem objects into the ObjectBox store. put first stores a pending category
 * target, then sends the item's fields to the native cursor in three chained collect calls. The
 * first call is flagged as the start, the middle one as a continuation, and the last as complete,
 * and that last call returns the stored id. The property ids it sends are read from
 * CommunityItem_, so both classes must describe the same schema. The CommunityAction field is
 * turned into its database form by a converter instance owned by each cursor.
 */
package com.selrivo.user.modules.apartment.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for CommunityItem.
 */
public final class CommunityItemCursor extends Cursor<CommunityItem> {

    private static final CommunityItem_.CommunityItemIdGetter ID_GETTER = CommunityItem_.__ID_GETTER;


    /**
     * Property ids are copied once into static ints so put does not have to reach into the
     * Property objects on every write.
     */
    private final static int __ID_blockName = CommunityItem_.blockName.id;

    private final static int __ID_isEnabled = CommunityItem_.isEnabled.id;

    private final static int __ID_disableText = CommunityItem_.disableText.id;

    private final static int __ID_priority = CommunityItem_.priority.id;

    private final static int __ID_societyTpLoginEp = CommunityItem_.societyTpLoginEp.id;

    private final static int __ID_autherisation = CommunityItem_.autherisation.id;

    private final static int __ID_type = CommunityItem_.type.id;

    private final static int __ID_imagePath = CommunityItem_.imagePath.id;

    private final static int __ID_subTitle = CommunityItem_.subTitle.id;

    private final static int __ID_communityAction = CommunityItem_.communityAction.id;

    private final static int __ID_itemType = CommunityItem_.itemType.id;

    private final static int __ID_flatId = CommunityItem_.flatId.id;

    private final static int __ID_categoryId = CommunityItem_.categoryId.id;

    /**
     * Turns a CommunityAction value into the value that CommunityItem_ declares for that column,
     * which is a String. Each cursor has its own converter instance.
     */
    private final CommunityAction communityActionConverter = new CommunityAction();

    public CommunityItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommunityItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CommunityItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CommunityItem entity) {
        // When the category points at an object that has not been stored yet, that object is put
        // first through a cursor for CommunityCategoryModel, so that getTargetId later returns a
        // real id instead of 0. The finally block closes the target cursor even when the put
        // throws.
        ToOne<CommunityCategoryModel> category = entity.getCategory();
        if (category != null && category.internalRequiresPutTarget()) {
            Cursor<CommunityCategoryModel> targetCursor = getRelationTargetCursor(CommunityCategoryModel.class);
            try {
                category.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String blockName = entity.getBlockName();
        // A property id of 0 tells the native collect call to skip that slot. A null string is
        // therefore left out rather than written, and the same pattern is used for every nullable
        // value below.
        int __id1 = blockName != null ? __ID_blockName : 0;
        String disableText = entity.getDisableText();
        int __id4 = disableText != null ? __ID_disableText : 0;
        String societyTpLoginEp = entity.getSocietyTpLoginEp();
        int __id6 = societyTpLoginEp != null ? __ID_societyTpLoginEp : 0;
        String autherisation = entity.getAutherisation();
        int __id7 = autherisation != null ? __ID_autherisation : 0;

        // Flag 1 opens the write for this row. The blockName, disableText, societyTpLoginEp and
        // autherisation strings go in this first batch.
        collect400000(cursor, 0, 1,
                __id1, blockName,
                __id4, disableText,
                __id6, societyTpLoginEp,
                __id7, autherisation);

        String type = entity.getType();
        int __id8 = type != null ? __ID_type : 0;
        String imagePath = entity.getImagePath();
        int __id10 = imagePath != null ? __ID_imagePath : 0;
        String subTitle = entity.getSubTitle();
        int __id12 = subTitle != null ? __ID_subTitle : 0;
        CommunityAction communityAction = entity.getCommunityAction();

        // The converter runs only when the action is non-null. For null, the slot id is 0 and a
        // null value is passed, so the column is skipped.
        int __id18 = communityAction != null ? __ID_communityAction : 0;

        // Flag 0 continues the same row. Its four slots carry type, imagePath, subTitle and the
        // converted action.
        collect400000(cursor, 0, 0,
                __id8, type,
                __id10, imagePath,
                __id12, subTitle,
                __id18, __id18 != 0 ? communityActionConverter.convertToDatabaseValue(communityAction) : null);

        String itemType = entity.getItemType();
        int __id16 = itemType != null ? __ID_itemType : 0;
        String flatId = entity.getFlatId();
        int __id9 = flatId != null ? __ID_flatId : 0;

        // Flag 2 completes the row and passes the current id. An id of 0 asks the store to assign
        // a new one, which comes back as insertedId. categoryId is written as a scalar slot with
        // the category's target id, next to isEnabled and priority. The unused slots carry id 0 so
        // they are skipped.
        long insertedId = collect313311(cursor, entity.getId(), 2,
                        __id16, itemType,
                        __id9, flatId,
                        0, null,
                        0, null,
                        __ID_categoryId, entity.getCategory().getTargetId(),
                        __ID_isEnabled, entity.isEnabled(),
                        __ID_priority, entity.getPriority(),
                        0, 0,
                        0, 0,
                        0, 0,
                        0, 0,
                        0, 0);

        // The assigned id is written back so that later puts of the same object update this row
        // instead of inserting a new one.
        entity.setId(insertedId);
        attachEntity(entity);
        return insertedId;
    }

    private void attachEntity(CommunityItem entity) {
        // Gives the entity the store reference it needs to resolve its relations after it has been
        // written.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<CommunityItem> {
        @Override
        public Cursor<CommunityItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Called by the store for each transaction that needs a CommunityItem cursor. It only
            // wraps the native cursor handle.
            return new CommunityItemCursor(tx, cursor, boxStore);
        }
    }
}
