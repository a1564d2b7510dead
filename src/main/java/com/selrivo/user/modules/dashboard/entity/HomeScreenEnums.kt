/*
 * Declares home screen type keys and helpers that read spotlight isNew flags or match strings
 * against enum constant names.
 */
package com.selrivo.user.modules.dashboard.entity

const val CARD_NOTICES_TYPE = "CARD_NOTICES_TYPE"
const val WIDGET_TYPE = "WIDGET_TYPE"
const val CAROUSEL_TYPE = "CAROUSEL_TYPE"
const val STATIC_DATA_TYPE = "STATIC_DATA_TYPE"
const val ADMIN_CONSOLE_BANNERS = "ADMIN_CONSOLE_BANNERS"
const val LOCAL_SERVICES_CONSOLE_BANNERS = "LOCAL_SERVICES_CONSOLE_BANNERS"
const val EXCLUSION_URL_LIST = "EXCLUSION_URL_LIST"

fun findIsNewValue(
    listData: List<SpotLightEntity>,
    widgetId: String,
    flatId: String?
): Boolean {
    // With no entry matching both widgetId and flatId, even in an empty list, the result is true.
    return listData.find { it.widgetId == widgetId && it.flatId == flatId }?.isNew ?: true
}

fun isExcludedFeature(callToAction: String?): Boolean {
    // Names match exactly and case-sensitively; null never matches, so it is never excluded yet
    // always invalid.
    return EXCLUDEDFEATURES.values().any {
        it.name == callToAction
    }
}

fun isInvalidFeature(callToAction: String?): Boolean {
    return FEATURES.values().none {
        it.name == callToAction
    }
}

fun isInvalidActionType(actionType: String?): Boolean {
    return ACTIONTYPES.values().none {
        it.name == actionType
    }
}
