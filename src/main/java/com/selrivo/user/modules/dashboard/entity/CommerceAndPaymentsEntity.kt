package com.selrivo.user.modules.dashboard.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** The stored payments, stores and neighbourhood sections of a flat, as JSON. */
@Entity
class CommerceAndPaymentsEntity @JvmOverloads constructor(
    var commerceAndPayments: String? = null,
    var flatId: String? = null,
    var expires_by: String? = null,
    // Last constructor parameter: ObjectBox builds entities through the all-arguments constructor.
    @Id
    var id: Long = 0
)
