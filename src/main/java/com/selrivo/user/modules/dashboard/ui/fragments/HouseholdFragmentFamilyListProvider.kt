/*
 * Creates a new empty ArrayList of FamilyMember on every call, so no two callers share or
 * overwrite one list.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.notifications.entity.FamilyMember
import kotlin.jvm.internal.Lambda

class HouseholdFragmentFamilyListProvider : Lambda<ArrayList<FamilyMember>>(0), () -> ArrayList<FamilyMember> {

    override fun invoke(): ArrayList<FamilyMember> {
        return ArrayList()
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentFamilyListProvider()
    }
}
