package com.selrivo.user.common.interfaces.platform;

/** Posted once the device's id has been generated and stored. */
public interface IDeviceUuidGeneratedEvent {
    String getUuid();

    /** The same id, under the name the app config reads it by. */
    default String getDeviceUuid() {
        return getUuid();
    }
}
