/*
 * Navigation model that carries a nullable CalendarDialogData alongside the base source and
 * activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class CalendarModel(
    override val source: String,
    override val context: FragmentActivity,
    val calendarDialogData: CalendarDialogData?
) : NavigationModel(source, context)
