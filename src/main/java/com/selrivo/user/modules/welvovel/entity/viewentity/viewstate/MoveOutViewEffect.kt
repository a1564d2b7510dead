/*
 * Sealed set of two parameterless effects, each a singleton object rather than a data class.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewEffect

sealed class MoveOutViewEffect: ViewEffect {
    object StartStatusActivity: MoveOutViewEffect()
    object ShowDeleteRequestDialog: MoveOutViewEffect()
}
