package com.selrivo.user.common.interfaces.platform;

/** The platform part that makes and keeps the device's id. */
public interface IDeviceUuidFactory {
}
