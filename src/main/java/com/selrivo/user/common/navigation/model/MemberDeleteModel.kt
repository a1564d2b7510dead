/*
 * Pairs the source and FragmentActivity for NavigationModel with a nullable FamilyMember entity
 * from the notifications module.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.notifications.entity.FamilyMember

data class MemberDeleteModel(
    override val source: String,
    override val context: FragmentActivity,
    val familyMember: FamilyMember?
) : NavigationModel(source = source, context = context)
