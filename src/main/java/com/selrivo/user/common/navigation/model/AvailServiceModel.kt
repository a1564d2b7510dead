/*
 * Forwards source and activity to NavigationModel and carries an optional Bundle payload, which is
 * null by default.
 */
package com.selrivo.user.common.navigation.model

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

data class AvailServiceModel(
    override val source: String,
    override val context: FragmentActivity,
    val payload: Bundle? = null
) : NavigationModel(source, context)
