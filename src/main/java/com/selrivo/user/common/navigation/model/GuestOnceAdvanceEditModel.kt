/*
 * Collects calendar dialog data, pre-approval data, a gathering id, a flat and an edit flag with
 * source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.dorrivan.entity.PreApproveData

import kotlin.jvm.JvmOverloads

/**
 * Java also gets a six-argument form that sets isEdit to false and a five-argument form that also
 * omits preApproveData.
 */
data class GuestOnceAdvanceEditModel @JvmOverloads constructor(
    override val source: String, override val context: FragmentActivity,
    val calendarDialogData: CalendarDialogData?,
    val preApproveData: PreApproveData? = null,
    val gatheringId: String?,
    val flat: Flat?,
    val isEdit: Boolean = false
) :
    NavigationModel(source, context)
