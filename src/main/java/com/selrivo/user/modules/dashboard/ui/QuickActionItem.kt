/*
 * Holds a quick action's display name, integer icon and QuickActionType.
 */
package com.selrivo.user.modules.dashboard.ui

data class QuickActionItem(
    val itemName: String,
    val imageIcon: Int,
    val itemType: QuickActionType

)
