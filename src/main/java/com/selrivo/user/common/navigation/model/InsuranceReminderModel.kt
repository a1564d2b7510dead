/*
 * Passes source and FragmentActivity to NavigationModel and adds a nullable flatId string.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class InsuranceReminderModel(
    override val source: String,
    override val context: FragmentActivity,
    val flatId: String?
) : NavigationModel(source = source, context = context)
