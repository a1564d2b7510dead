/*
 * Carries an isInitialScreen flag and a var activityCardId, so the id can change after
 * construction and alter equality and hashCode.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class TestNotification @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val isInitialScreen: Boolean,
    var activityCardId: String,
) : NavigationModel(source, context)
