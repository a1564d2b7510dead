package com.selrivo.user.modules.apartment.entity

/**
 * A failed upvote: the message, and the contact, like state and category position it was for.
 */
data class SaveLikeImpressionFailure(
    val message: String,
    val contactId: String,
    val contactCategoryPosition: Int,
    val like: Boolean
)
