/*
 * Navigation request that holds only a nullable source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

/**
 * The base gets nulls, but the overriding source and context supply the real values.
 */
data class NotificationIssueModel protected constructor(
    override val source: String?,
    override val context: FragmentActivity?,
) : NavigationModel(null, null) {
    override fun getActivity(): FragmentActivity? = context
}
