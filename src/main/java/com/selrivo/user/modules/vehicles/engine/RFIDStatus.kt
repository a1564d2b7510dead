/*
 * Lists three RFID link states: de-linked, linked, or neither of them.
 */
package com.selrivo.user.modules.vehicles.engine

enum class RFIDStatus {
    DE_LINK(),
    LINK(),
    NONE()
}
