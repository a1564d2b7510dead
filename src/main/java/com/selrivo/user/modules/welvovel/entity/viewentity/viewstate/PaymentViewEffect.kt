/*
 * Declares a sealed ViewEffect whose only case delivers a list of bank strings.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewEffect

sealed class PaymentViewEffect : ViewEffect {
    data class SetBankList(val list: List<String>) : PaymentViewEffect()
}
