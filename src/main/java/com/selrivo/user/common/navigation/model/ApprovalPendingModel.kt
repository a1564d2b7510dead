/*
 * Carries optional title and desc strings, each null unless given.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class ApprovalPendingModel @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val title: String? = null,
    val desc: String? = null
)
    : NavigationModel(source, context)
