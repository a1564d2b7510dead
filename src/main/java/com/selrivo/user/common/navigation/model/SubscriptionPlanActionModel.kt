/*
 * Adds no fields of its own, so equality and copy cover just the source and host activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class SubscriptionPlanActionModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
}
