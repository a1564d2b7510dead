package com.selrivo.user.common.interfaces.platform

/** Posted when the smart-access BLE transmission fails, with the reason. */
interface IBleTransErrorEvent {
    val message: String?
}
