/*
 * Adds a mutable, nullable opt-out flag, held as a string, to BaseResponseModel.
 */
package com.selrivo.user.modules.vehicles.entity

import com.selrivo.user.common.entity.BaseResponseModel

data class InsuranceReminderOptInOut(
    var shouldOptOut: String?
) : BaseResponseModel()
