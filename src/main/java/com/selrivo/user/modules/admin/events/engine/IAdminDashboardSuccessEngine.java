package com.selrivo.user.modules.admin.events.engine;

import com.selrivo.user.modules.admin.entity.AdminDashboardEntity;

/**
 * Event posted on the bus; its implementations are made where it is posted.
 */
public interface IAdminDashboardSuccessEngine {
    AdminDashboardEntity getAdminDashboard();
}
