/*
 * Defines one-off home screen effects; RefreshEvent carries a tabRefresh string.
 */
package com.selrivo.user.modules.dashboard.entity

import com.selrivo.user.common.extensions.ViewEffect

sealed class HomeEffect : ViewEffect {
    data class RefreshEvent(val tabRefresh : String) : HomeEffect()
}
