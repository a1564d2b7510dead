package com.selrivo.user.modules.dashboard.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One stored spotlight widget of a flat. The widget parts are kept as JSON text; isNew marks a
 * widget the user has not seen yet.
 */
@Entity
class SpotLightEntity @JvmOverloads constructor(
    var flatId: String? = null,
    var societyId: String? = null,
    var expiresOn: Long? = null,
    var widgetSpecification: String? = null,
    var widgetAction: String? = null,
    var widgetId: String? = null,
    var impressionTracking: Boolean? = null,
    var trackers: String? = null,
    var payload: String? = null,
    var shouldAnimate: Boolean = false,
    var startEndAnimation: Boolean = false,
    var viewCount: Int = 0,
    var isNew: Boolean? = true,
    // Last constructor parameter: ObjectBox builds entities through the all-arguments constructor.
    @Id
    var id: Long = 0
)
