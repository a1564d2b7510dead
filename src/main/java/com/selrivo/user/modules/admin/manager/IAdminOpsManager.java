package com.selrivo.user.modules.admin.manager;

/**
 * Marker type of the society-admin manager (AdminOpsManager).
 */
public interface IAdminOpsManager {
}
