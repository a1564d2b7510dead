package com.selrivo.user.modules.elvedex.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

/** The provider-types answer: the society's service types, its paid services, their CTA and the job-posting flag. */
data class ProviderTypeListResponse(
    @SerializedName("provider_type_list") val providerTypeList: List<LocalHelpsPojo> = emptyList(),
    @SerializedName("paid_type_list") val paidTypeList: List<PaidProviderTypeModel>? = null,
    @SerializedName("services_cta") val servicesCta: LaunchPadAction? = null,
    @SerializedName("show_job_posting") val showJobPosting: Int? = null
)
