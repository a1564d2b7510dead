/*
 * Carries deeplink data as eight nullable strings, with data-class equality and copy.
 */
package com.selrivo.user.common.entity

data class DeeplinkModel(
    val deeplinkPath: String?,
    val feature: String?,
    val url: String?,
    val dailyHelpId: String?,
    val societyId: String?,
    val flatId: String?,
    val utmSource: String?,
    val campaignId: String?,
)
