/*
 * Carries only source and FragmentActivity, both passed straight to NavigationModel, with no extra
 * fields.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class IssueGatepassModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source = source, context = context)
