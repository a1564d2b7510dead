/*
 * Engine-level failure event of loading community data, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface IGetCommunityDataFailureEngine {
    String getMessage();
}
