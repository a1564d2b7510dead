/*
 * Base response carrying a nullable count read from the JSON key totalCount.
 */
package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.common.entity.BaseResponseModel

data class ChatCountEntity(@SerializedName("totalCount") val count: Int?) : BaseResponseModel()
