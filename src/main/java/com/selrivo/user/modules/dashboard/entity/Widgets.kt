package com.selrivo.user.modules.dashboard.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A tile of a home-screen section (payments, stores, neighbourhood) or of search results. */
data class Widgets(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("category_id")
    val categoryId: String? = null,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("widget_type")
    val widgetType: String? = null,
    @SerializedName("image_url")
    val image_url: String? = null,
    @SerializedName("action")
    val action: LaunchPadAction? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("place")
    val place: String? = null,
    @SerializedName("data_payload")
    val payload: JsonElement? = null,
    @SerializedName("disable_text")
    val disableText: String? = null,
    @SerializedName("sub_type")
    val subType: String? = null
) {
    companion object {
        /** A widget that only carries a feature action, opened from [source]. */
        fun getWidgetFromLaunchPadAction(action: LaunchPadAction?, source: String): Widgets =
            Widgets(action = action, place = source)
    }
}
