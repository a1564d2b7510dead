package com.selrivo.user.modules.apartment.manager;

/**
 * The apartment module's manager type; ApartmentManager is its one implementation.
 */
public interface IApartmentManager {
}
