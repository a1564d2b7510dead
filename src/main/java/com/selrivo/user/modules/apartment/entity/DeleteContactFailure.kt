package com.selrivo.user.modules.apartment.entity

/**
 * A failed contact delete, with the message to show.
 */
data class DeleteContactFailure(val message: String)
