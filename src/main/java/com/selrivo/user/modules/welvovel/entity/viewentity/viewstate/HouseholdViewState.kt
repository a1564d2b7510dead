/*
 * Immutable household screen state. Every field has a default, so HouseholdViewState() is idle
 * with no loaded data, and copy() can change one field while keeping the others.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.HouseholdResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

data class HouseholdViewState(
    val loading: Boolean = false,
    val data: HouseholdResponse? = null,
    val image: Int? = null,
    val moveInData: UserMoveInResponse? = null,
    val revision: String = ""
) : ViewState
