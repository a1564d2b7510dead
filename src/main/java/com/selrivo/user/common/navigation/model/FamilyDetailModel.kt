/*
 * Carries the launch source, the host activity and an optional family member as one navigation
 * request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.notifications.entity.FamilyMember

data class FamilyDetailModel(
    override val source: String, override val context: FragmentActivity,
    val familyMember: FamilyMember?,
) :
    NavigationModel(source, context)
