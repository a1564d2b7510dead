package com.selrivo.user.common.platform

/** Posted when the smart-access BLE advertising has started. */
class StartedAdvertisingEvent
