/*
 * Passes source and FragmentActivity to NavigationModel with a nullable Bundle payload, which
 * callers must always pass because it has no default.
 */
package com.selrivo.user.common.navigation.model

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

data class MultipleVisitorModel(
    override val source: String,
    override val context: FragmentActivity,
    val payload: Bundle?
) : NavigationModel(source = source, context = context)
