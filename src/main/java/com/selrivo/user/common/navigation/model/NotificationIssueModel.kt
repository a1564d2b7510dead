package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class NotificationIssueModel protected constructor(
    val source: String?,
    val context: FragmentActivity?,
) : NavigationModel(null, null) {
    /**
     * The base receives nulls, so this override supplies the activity from context.
     */
    override val activity: FragmentActivity?
        get() = context
}
