package com.selrivo.user.modules.admin.events.manager;

import com.selrivo.user.modules.admin.entity.AdminSocietyListEntity;

/** Event-bus event of the admin manager: the admin society list arrived. */
public interface IAdminSocietyListSuccessManager {
    AdminSocietyListEntity getAdminSocietyList();
}
