/*
 * Passes source and FragmentActivity to NavigationModel with a nullable Flat, a required Int step,
 * and a startNotification string that defaults to null.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class IntercomStepActivityModel(
    override val source: String,
    override val context: FragmentActivity,
    val flat: Flat?,
    val step: Int,
    val startNotification: String? = null
) : NavigationModel(source = source, context = context)
