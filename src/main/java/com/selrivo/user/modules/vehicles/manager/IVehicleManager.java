package com.selrivo.user.modules.vehicles.manager;

/**
 * The vehicle manager's type; its life cycle comes from IManager.
 */
public interface IVehicleManager {
}
