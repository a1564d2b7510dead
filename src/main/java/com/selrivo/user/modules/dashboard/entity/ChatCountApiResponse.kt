/*
 * Base response model extended with a typed chat and missed-call counts payload.
 */
package com.selrivo.user.modules.dashboard.entity

import com.selrivo.user.common.entity.BaseResponseModel

data class ChatCountApiResponse(val data :ChatAndMissedCallsCountEntity) : BaseResponseModel() {
}
