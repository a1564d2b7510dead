/*
 * Adds an isSticky flag to the source and host activity, and callers that omit it get false.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class SelectFlatFragmentModel(
    override val source: String,
    override val context: FragmentActivity,
    val isSticky: Boolean = false
) : NavigationModel(source, context)
