/*
 * A navigation model with a required url; authorizationKey, authorizationValue and postData
 * default to null, and startHomeRequired defaults to false.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class CustomWebViewModel(
    override val source: String,
    override val context: FragmentActivity,
    val url: String,
    val authorizationKey: String? = null,
    val authorizationValue: String? = null,
    val postData:String?=null,
    val startHomeRequired:Boolean = false
) : NavigationModel(source, context)
