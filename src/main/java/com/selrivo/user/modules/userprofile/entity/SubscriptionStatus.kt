/*
 * Pairs an optional subscription status reply with its purchase token; both default to null.
 */
package com.selrivo.user.modules.userprofile.entity

data class SubscriptionStatus(
        var subscriptionStatusResponse: SubscriptionStatusResponse? = null,
        var purchaseToken: String? = null
)
