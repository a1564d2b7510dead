/*
 * Enum of eight named action kinds, separate from the free-form string held in Action.type.
 */
package com.selrivo.user.modules.dashboard.entity

public enum class ACTIONTYPES{
    FEATURE,
    EXTERNAL_URL,
    WEB_VIEW,
    ERP_FEATURE,
    WEB_VIEW_GET_KEY,
    WEB_VIEW_POST_KEY,
    EXTERNAL_DEEP_LINK,
    FLUTTER_FEED
}
