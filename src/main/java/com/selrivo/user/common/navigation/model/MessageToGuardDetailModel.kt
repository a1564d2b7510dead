/*
 * Passes source and FragmentActivity to NavigationModel and carries a nullable DialogDetailData
 * taken from the dashboard view models.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.dashboard.ui.viewmodels.DialogDetailData

data class MessageToGuardDetailModel(
    override val source: String,
    override val context: FragmentActivity,
    val data: DialogDetailData?
) : NavigationModel(source = source, context = context)
