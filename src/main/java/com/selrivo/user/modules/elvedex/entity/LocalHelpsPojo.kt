package com.selrivo.user.modules.elvedex.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

/**
 * One local-services type as the server lists it: an id (a helper list to open) or, without an id,
 * a feature action; its name, helper count and an optional line below the name.
 */
data class LocalHelpsPojo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("provider_count") val providerCount: String? = null,
    @SerializedName("sub_text") val subText: String? = null,
    @SerializedName("feature_action") val featureAction: LaunchPadAction? = null,
    @SerializedName("type") val type: String? = null
)
