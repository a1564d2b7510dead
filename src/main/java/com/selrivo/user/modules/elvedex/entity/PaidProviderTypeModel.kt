package com.selrivo.user.modules.elvedex.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

/** A paid service type of the provider-types answer: no helper list, a feature action instead. */
data class PaidProviderTypeModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sub_text") val subText: String? = null,
    @SerializedName("feature_action") val featureAction: LaunchPadAction? = null
) {
    companion object {
        /** The paid types as service types, so both lists of DailyLocalHelp share one element type. */
        fun toLocalHelpsPojoList(paidTypes: List<PaidProviderTypeModel>?): List<LocalHelpsPojo> =
            paidTypes.orEmpty().map { LocalHelpsPojo(it.id, it.name, null, it.subText, it.featureAction) }
    }
}
