package com.selrivo.user.modules.admin.events.manager;

import com.selrivo.user.modules.admin.entity.InactiveFlatEntity;

/**
 * Event posted on the bus; its implementations are made where it is posted.
 */
public interface IInActiveFlatSuccessManager {
    InactiveFlatEntity getInActiveFlatList();
}
