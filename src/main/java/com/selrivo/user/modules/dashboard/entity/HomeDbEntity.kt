package com.selrivo.user.modules.dashboard.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** A stored home-screen answer (cards, carousel, static data) of one type for a flat, as JSON. */
@Entity
class HomeDbEntity(
    var flatId: String? = null,
    var societyId: String? = null,
    var type: String? = null,
    var occupancyType: String? = null,
    var expiresOn: Long = 0,
    var serializedData: String? = null
) {
    @Id
    @JvmField
    var id: Long = 0
}
