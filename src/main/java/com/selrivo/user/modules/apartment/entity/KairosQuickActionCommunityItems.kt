/*
 * Groups three optional lists of CommunityItem, each read from its own JSON key, on top of
 * whatever BaseResponseModel declares.
 */
package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.common.entity.BaseResponseModel

/**
 * Any of the three lists may be null, so callers must check each one before iterating.
 */
data class KairosQuickActionCommunityItems(@SerializedName("community_tiles")    val communityItems: List<CommunityItem>?,
    @SerializedName("quick_action_community_tiles") val quickActionsCommunityItems: List<CommunityItem>?,
    @SerializedName("quick_action_payment_tiles")    val paymentCommunityItems: List<CommunityItem>?) : BaseResponseModel()
