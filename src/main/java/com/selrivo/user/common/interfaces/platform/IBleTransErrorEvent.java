package com.selrivo.user.common.interfaces.platform;

/** Posted when the smart-access BLE transmission fails, with the reason. */
public interface IBleTransErrorEvent {
    String getMessage();
}
