package com.selrivo.user.modules.userprofile.events.manager

/** Event bus event of the user-profile manager: the outcome of deleting a non-member address. */
interface IDeleteNonMGAddressManagerEvent {
    fun getMessage(): String?
    val isSuccess: Boolean
}
