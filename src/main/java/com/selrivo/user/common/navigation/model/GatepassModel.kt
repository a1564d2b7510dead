/*
 * Forwards a nullable Bundle of gate pass data, with source and activity, as a navigation request.
 */
package com.selrivo.user.common.navigation.model

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

data class GatepassModel(
    override val source: String, override val context: FragmentActivity,
    val gatePassData: Bundle?,
) :
    NavigationModel(source, context)
