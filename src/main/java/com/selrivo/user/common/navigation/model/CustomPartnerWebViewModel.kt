/*
 * A navigation model that carries a required url, an optional reminderId and a startHomeRequired
 * flag that defaults to false.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class CustomPartnerWebViewModel(
    override val source: String,
    override val context: FragmentActivity,
    val url:String,
    val reminderId:String?,
    val startHomeRequired:Boolean = false
):NavigationModel(source,context)
