/*
 * Manager-level failure event of loading community data, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.manager;

public interface IGetCommunityDataFailureManager {
    String getMessage();
}
