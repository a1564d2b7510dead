/*
 * Passes source and FragmentActivity to NavigationModel and adds a nullable scrollTo string.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class HouseholdModel(
    override val source: String,
    override val context: FragmentActivity,
    val scrollTo: String?
) : NavigationModel(source = source, context = context)
