package com.selrivo.user.modules.notifications.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A stored campaign: the campaign data as JSON, for a user, with its expiry time.
 */
@Entity
class AdvertisementDbEntity(
    var userId: String? = null,
    var type: String? = null,
    var expiresOn: Long = 0,
    var serializedData: String? = null,
    var flatId: String? = null
) {
    @Id
    @JvmField
    var id: Long = 0
}
