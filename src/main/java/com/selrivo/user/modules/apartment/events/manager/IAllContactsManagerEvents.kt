/*
 * Manager-layer result contracts for all contacts: an optional emergency contact list, or a
 * non-null failure message.
 */
package com.selrivo.user.modules.apartment.events.manager

import com.selrivo.user.modules.apartment.entity.EmergencyContacts

class IAllContactsManagerEvents {
    interface IAllContactManagerSuccessEvent{
        val allContacts:List<EmergencyContacts>?
    }
    interface IAllContactManagerFailureEvent{
        val message:String
    }
}
