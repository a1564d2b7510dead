package com.selrivo.user.modules.admin.events.engine;

import com.selrivo.user.modules.admin.entity.InactiveFlatEntity;

/**
 * Event posted on the bus; its implementations are made where it is posted.
 */
public interface IInActiveFlatSuccessEngine {
    InactiveFlatEntity getInActiveFlatList();
}
