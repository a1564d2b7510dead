/*
 * Holds a nullable ringtone name and importance value, both printed by the overridden toString.
 */
package com.selrivo.user.modules.testnotification.ui.entity

data class ApprovalChannelDetails(var ringToneName: String? = null,var importance: Int?= null){
    override fun toString(): String {
        return "ApprovalChannelDetails(ringToneName=$ringToneName, importance=$importance)"
    }
}
