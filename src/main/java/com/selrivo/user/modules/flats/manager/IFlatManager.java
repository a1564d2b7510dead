package com.selrivo.user.modules.flats.manager;

/**
 * The flat module's manager contract; FlatManager is its one implementation.
 */
public interface IFlatManager {
}
