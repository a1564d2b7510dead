/*
 * Sealed effect with one case, DismissPopup, which carries a list of rule strings and a revision
 * string.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewEffect

sealed class MoveOutPopupViewEffect : ViewEffect {
    data class DismissPopup(val rules: List<String>, val revision: String) : MoveOutPopupViewEffect()
}
