package com.selrivo.user.modules.dashboard.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** The stored visitor section of a flat for one user, as JSON. */
@Entity
class VisitorsDataEntity @JvmOverloads constructor(
    var visitorData: String? = null,
    var flatId: String? = null,
    var userId: String? = null,
    // Last constructor parameter: ObjectBox builds entities through the all-arguments constructor.
    @Id
    var id: Long = 0
)
