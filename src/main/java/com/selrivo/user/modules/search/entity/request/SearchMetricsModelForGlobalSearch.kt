/*
 * Holds one global-search interaction: the flat, user and society ids, the typed keyword, and the
 * chosen item's category, title, click action, payload and icon.
 */
package com.selrivo.user.modules.search.entity.request

import com.google.gson.JsonElement
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

/**
 * Only searchText is non-null, and payload keeps raw Gson JSON whose shape is not checked here.
 */
data class SearchMetricsModelForGlobalSearch(val flatId:String?,
                                             val userId:String?,
                                             val societyId:String?,
                                             val searchText: String ,//keyword,
                                             val category: String?,
                                             val title: String?,
                                             val clickAction: LaunchPadAction?,
                                             val payload: JsonElement?,
                                             val icon: String?
)
