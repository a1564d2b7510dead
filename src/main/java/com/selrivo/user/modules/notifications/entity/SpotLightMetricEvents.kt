package com.selrivo.user.modules.notifications.entity

import com.selrivo.user.modules.metrics.entity.EventsMetricRequest

//Model class to send Event metric data
data class SpotLightMetricEvents(
    val spotLightCampaign: EventsMetricRequest
)
