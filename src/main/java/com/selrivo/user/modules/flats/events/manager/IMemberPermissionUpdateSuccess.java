/*
 * Manager-layer success contract for a member permission update, exposing only the fmemberId
 * string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IMemberPermissionUpdateSuccess {
    String getFmemberId();
}
