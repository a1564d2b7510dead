/*
 * Passes nullable society and flat ids and names, plus source and host activity, as one navigation
 * request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class FlatResidentModel(
    val societyId: String?,
    val societyName: String?,
    val flatId: String?,
    val flatName: String?,
    override val source: String,
    override val context: FragmentActivity,
) : NavigationModel(source, context)
