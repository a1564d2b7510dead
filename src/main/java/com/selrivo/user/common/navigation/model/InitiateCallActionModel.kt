/*
 * Passes source and FragmentActivity to NavigationModel and carries one nullable payload string.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class InitiateCallActionModel(
    override val source: String,
    override val context: FragmentActivity,
    val payload: String?
) : NavigationModel(source = source, context = context)
