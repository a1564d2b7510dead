/*
 * One effect, DeleteSuccess, a single shared object that carries no data.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewEffect

sealed class DeleteRequestViewEffect : ViewEffect {
    object DeleteSuccess: DeleteRequestViewEffect()
}
