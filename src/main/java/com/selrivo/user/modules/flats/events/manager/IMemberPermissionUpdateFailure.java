/*
 * Manager-layer failure contract for a member permission update; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IMemberPermissionUpdateFailure {
    String getMessage();
}
