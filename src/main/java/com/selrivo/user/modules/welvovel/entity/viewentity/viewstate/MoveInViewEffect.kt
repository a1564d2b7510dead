/*
 * Sealed set of move-in view effects implementing ViewEffect, so a `when` over it can cover every
 * case without an else branch.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewEffect

sealed class MoveInViewEffect : ViewEffect {
    object OpenFlatDetails : MoveInViewEffect()

    object MoveInStatusOpen : MoveInViewEffect()

    object OpenHouseholdScreen : MoveInViewEffect()

    /**
     * The object cases carry no data, while the two date cases each wrap one Long value.
     */
    data class SetStartDate(val date: Long) : MoveInViewEffect()

    data class SetEndDate(val date: Long) : MoveInViewEffect()

    data class OpenPaymentsScreen(val hasValue: Boolean) : MoveInViewEffect()

    object OpenDocumentsScreen : MoveInViewEffect()

}
