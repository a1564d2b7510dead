/*
 * Passes source and FragmentActivity to NavigationModel with an optional gmid; @JvmOverloads lets
 * Java callers leave gmid out, and it is then null.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import kotlin.jvm.JvmOverloads

data class KidPreApprovalModel @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val gmid: String? = null
) : NavigationModel(source = source, context = context)
