/*
 * Forwards source and activity to NavigationModel and carries a nullable sourcePage string.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class AppFeedbackModel(
    override val source: String,
    override val context: FragmentActivity,
    val sourcePage: String?
) : NavigationModel(source, context)
