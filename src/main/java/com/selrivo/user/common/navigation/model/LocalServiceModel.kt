/*
 * Passes source and FragmentActivity to NavigationModel and carries isPassportEnabed as a nullable
 * String rather than a Boolean.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class LocalServiceModel(
    override val source: String,
    override val context: FragmentActivity,
    val isPassportEnabed: String?
) : NavigationModel(source = source, context = context)
