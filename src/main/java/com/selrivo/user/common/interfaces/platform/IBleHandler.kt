/*
 * Declares Bluetooth operations: check adapter state, stop scanning and connect to a device by MAC
 * address.
 */
package com.selrivo.user.common.interfaces.platform

interface IBleHandler {
    /**
     * The result is nullable, so callers must handle a null state as well as true or false.
     */
    fun isBluetoothOn(): Boolean?
    fun stopScan()
    fun connectDevice(macAddress: String)
}
